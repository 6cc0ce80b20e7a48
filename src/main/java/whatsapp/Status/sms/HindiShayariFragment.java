/*
 * Shows the Hindi shayari categories held in the hindi_shayari_cat table and launches
 * StatusShowlisthindishayri for the one tapped. A new DatabaseHelper is prepared and then opened
 * before the query runs. The second column of each row fills a list bound through
 * CategoryListAdapter, and a tap passes the row's one-based position in the intent.
 */
package whatsapp.Status.sms;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public final class HindiShayariFragment extends Fragment {
	 ListView listView;
	 DatabaseHelper dbHelper;
	 
	@Override
	public View onCreateView(LayoutInflater inflater,
	ViewGroup container, Bundle savedInstanceState) {
	View view = inflater.inflate(
	R.layout.fragment_listdisplay, container, false);
	listView = (ListView) view.findViewById(R.id.listView1);
	dbHelper = new DatabaseHelper(getActivity());
	// A failed prepareDatabase only prints its IOException; the database is still opened and
	// queried afterwards.
	try {
		 dbHelper.prepareDatabase();
		 
		 } catch (IOException ioe) {
		  ioe.printStackTrace();
		 }
	dbHelper.openDatabase();
	
	ArrayList<String> strArr = new ArrayList<String>(); 
	Cursor cursor = dbHelper.database.rawQuery ( "SELECT * FROM hindi_shayari_cat", null );
	while ( cursor.moveToNext ( ) ) {
		// Column index 1 is the second column of the row; the cursor is closed once every row has
		// been copied.
		strArr.add ( cursor.getString ( 1 ) );
	}
	cursor.close();
			
	CategoryListAdapter adapter = new CategoryListAdapter(getActivity(), strArr);
	listView.setAdapter ( adapter );
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener ( ) {
		@Override
		public void onItemClick ( AdapterView<?> parent, View view, int position, long id ) {
			
			Intent myIntent = new Intent(getActivity(), StatusShowlisthindishayri.class);
            // The zero-based position is shifted by one, so the fifth row sends 5 under "MSG
            // POSITION".
            myIntent.putExtra("MSG POSITION" , position + 1 );
            startActivity( myIntent );
			
		}
	});
	return view;


}
}
