/*
 * Shows every category from tblCategory in a list and opens StatusShowlistEnglish for the tapped
 * one. The database file is prepared and the static handle opened before the query, because the
 * query reads DatabaseHelper.database directly.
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

public final class CategoryListFragment extends android.support.v4.app.Fragment {
	ListView listView;
	DatabaseHelper dbHelper;

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_listdisplay, container,	false);
		listView = (ListView) rootView.findViewById(R.id.listView1);

		dbHelper = new DatabaseHelper(getActivity());

		try {
			// An IOException here is only printed, and openDatabase still runs next.
			dbHelper.prepareDatabase();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		dbHelper.openDatabase();
		final ArrayList<String> textList = new ArrayList<>();

		Cursor c;
		c = DatabaseHelper.database.rawQuery("SELECT * FROM tblCategory", null);
		while (c.moveToNext()) {

			// Column 1 of each row is the name shown. Rows enter textList in cursor order, so list
			// position i holds the i-th row returned.
			textList.add(c.getString(1));

		}
		c.close();

		final CategoryListAdapter adapter = new CategoryListAdapter(getActivity(), textList);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View v, int i, long id) {

				Intent myIntent = new Intent(getActivity(), StatusShowlistEnglish.class);
				// List positions are 0-based, so tapping the third row (i = 2) sends 3.
				myIntent.putExtra("MSG POSITION", i + 1);

				startActivity(myIntent);

			}
		});

		return rootView;
	}
}
