/*
 * Presents the love SMS categories from the love_category table and starts StatusShowlistlovesms
 * when one is tapped. The code calls prepareDatabase before openDatabase on a fresh
 * DatabaseHelper. It then copies each row's second column into a list for CategoryListAdapter and
 * sends the tapped row's one-based position.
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

public final class LoveSmsFragment extends Fragment {
	
	 ListView listView;
	 DatabaseHelper dbHelper;
	 
	@Override
	public View onCreateView(LayoutInflater inflater,
	ViewGroup container, Bundle savedInstanceState) {
	View view = inflater.inflate(
	R.layout.fragment_listdisplay, container, false);
	listView = (ListView) view.findViewById(R.id.listView1);
	dbHelper = new DatabaseHelper(getActivity());
	// Only prints an IOException from prepareDatabase, so openDatabase and the query still run.
	try {
		 dbHelper.prepareDatabase();
		 
		 } catch (IOException ioe) {
		  ioe.printStackTrace();
		 }
	dbHelper.openDatabase();
	ArrayList<String> strArr = new ArrayList<String>(); 
	Cursor cursor = dbHelper.database.rawQuery ( "SELECT * FROM love_category", null );
	while ( cursor.moveToNext ( ) ) {
		// Index 1 selects the second column as the label; no ORDER BY is given, so list order
		// follows SQLite's row order.
		strArr.add ( cursor.getString ( 1 ) );
	}
	cursor.close();
	CategoryListAdapter adapter = new CategoryListAdapter(getActivity(), strArr);
	listView.setAdapter ( adapter );
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener ( ) {
		@Override
		public void onItemClick ( AdapterView<?> parent, View view, int position, long id ) {
			
			Intent myIntent = new Intent(getActivity(), StatusShowlistlovesms.class);
          // Sends position plus one, so tapping the second row passes 2.
          myIntent.putExtra("MSG POSITION" , position + 1 );
          startActivity( myIntent );
			
		}
	});
	return view;
	}



}
