/*
 * Lists the tamil_cat table: the database is prepared and opened through DatabaseHelper, every
 * row's second column is handed to CategoryListAdapter, and tapping a row starts
 * StatusShowlisttamil carrying that row's one-based position.
 */
package whatsapp.Status.sms;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public final class TamilListFragment extends android.support.v4.app.Fragment {
	
	ListView listView;
	DatabaseHelper dbHelper;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    View rootView = inflater.inflate(R.layout.fragment_listdisplay, container, false);
	    
	    listView = ((ListView) rootView.findViewById(R.id.listView1));
	    dbHelper = new DatabaseHelper(getActivity());
		
		// An IOException is printed and swallowed, so opening and querying go ahead regardless.
		try { dbHelper.prepareDatabase(); } catch (IOException e) { e.printStackTrace(); }
		dbHelper.openDatabase();	
		ArrayList<String> textList = new ArrayList<String>();
		
		Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM tamil_cat", null);
		// Each moveToNext advances one row from before the first, adding the second column (index
		// 1); an empty table adds nothing.
		while (cursor.moveToNext()) 
			textList.add(cursor.getString(1));
		cursor.close();

		CategoryListAdapter arrayAdapter = new CategoryListAdapter(getActivity(), textList);
		listView.setAdapter(arrayAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public final void onItemClick(AdapterView<?> arg0, View view,
					final int position, long id) {
					
							Intent i = new Intent(getActivity(), StatusShowlisttamil.class);
							// Tapping position 0 sends 1, so the receiving activity gets a count
							// starting at one.
							i.putExtra("MSG POSITION", (position + 1));			
							startActivity(i);	
			}
		});
	    
	    return rootView;
	}
	
}
