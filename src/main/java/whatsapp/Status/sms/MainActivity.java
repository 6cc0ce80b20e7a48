package whatsapp.Status.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The launcher: a pager over the nine sections, in the order of favourite's arrays, and an action
 * bar item that opens the favourites of the section shown.
 */
public class MainActivity extends FragmentActivity {

	ViewPager pager;

	/** True unless a music toggle has stored "isMusicPlaying" as false. */
	public static boolean isMusicEnabledFor(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isMusicPlaying", true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new StatusFragmentAdapter(getSupportFragmentManager()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_favourite) {
			Intent intent = new Intent(this, favourite.class);
			intent.putExtra("favpositionhe", pager.getCurrentItem());
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
