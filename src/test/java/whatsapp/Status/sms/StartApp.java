package whatsapp.Status.sms;

import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: does the device's part (the app's data folder, empty as on a fresh
 * install), launches MainActivity as the launcher would and prints what the first section lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		File databases = new File("/data/data/whatsapp.Status.sms/databases/");
		databases.mkdirs();
		new File(databases, "wb_db.sqlite").delete();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		System.out.println("MainActivity started; first section, " + list.getCount() + " categories:");
		for (int i = 0; i < list.getCount(); i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView2custom);
			System.out.println("  " + row.getText());
		}
	}
}
