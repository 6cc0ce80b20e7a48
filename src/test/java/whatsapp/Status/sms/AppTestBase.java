package whatsapp.Status.sms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts every test from a fresh install and drives the screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	static final String[] CATEGORY_TABLES = {"tblCategory", "hindi_cat", "jokes_cates", "love_category",
			"hindi_shayari_cat", "shayari_cat", "telugu_cat", "punjabi_cat", "tamil_cat"};
	static final String[] STATUS_TABLES = {"tblMassage", "hindi_status", "alljokes", "love_messages",
			"hindi_shayari", "shayari_shayari", "telugu_status", "punjabi_status", "tamil_status"};
	static final Class<?>[] LIST_SCREENS = {StatusShowlistEnglish.class, StatusShowlistHindi.class,
			StatusShowlistjokes.class, StatusShowlistlovesms.class, StatusShowlisthindishayri.class,
			StatusShowlistshayari.class, StatusShowlistTelugu.class, StatusShowlistpunjabi.class,
			StatusShowlisttamil.class};
	/** The bundled data, and the copy the app makes of it on first run. */
	static final File ASSET = new File("src/main/assets/wb_db.sqlite");
	static final File INSTALLED = new File("/data/data/whatsapp.Status.sms/databases/wb_db.sqlite");

	@Before
	public void freshInstall() {
		// The device's part: the app's data folder, without a copy from an earlier run.
		INSTALLED.getParentFile().mkdirs();
		INSTALLED.delete();
	}

	@After
	public void stopMusic() {
		MusicPlayer.stop();
	}

	/** Column 0 of the rows that sql gives from a database file, in row order. */
	static List<String> column(File database, String sql, String... args) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		List<String> values = new ArrayList<>();
		try (Cursor cursor = db.rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				values.add(cursor.getString(0));
			}
		}
		db.close();
		return values;
	}

	/** The texts of one category of section k, as the bundled data holds them. */
	static List<String> texts(int k, int catId) {
		return column(ASSET, "SELECT status FROM " + STATUS_TABLES[k] + " WHERE cat_id = ?", "" + catId);
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	static Activity listScreen(int k, int catId) {
		return start((Class<Activity>) LIST_SCREENS[k], new Intent().putExtra("MSG POSITION", catId));
	}

	static ListView listView(Activity screen) {
		return (ListView) screen.findViewById(R.id.listView1);
	}

	static List<String> shown(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add((String) list.getAdapter().getItem(i));
		}
		return rows;
	}

	/** Taps a row and returns the intent that the tap started. */
	static Intent tap(Activity activity, ListView list, int row) {
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** StatusShow as the list screen of section k opens it on a tap of the given row. */
	static StatusShow openStatus(int k, int catId, int row) {
		Activity list = listScreen(k, catId);
		return start(StatusShow.class, tap(list, listView(list), row));
	}
}
