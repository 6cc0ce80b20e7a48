/*
 * Lists the statuses of one category from tblMassage and opens the tapped one in StatusShow.
 * onCreate shows a StartApp slider, loads ads as AdConfig decides, opens the database and runs one
 * query whose rows fill two parallel lists, ids and texts, kept at matching indexes. A tap hands
 * StatusShow the full text list, the tapped position and the first row's id, which StatusShow adds
 * to the position to get back a status_id. The music menu and the lifecycle handling work as they
 * do in StatusShow.
 */
package whatsapp.Status.sms;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.util.ArrayList;

public class StatusShowlistEnglish extends Activity {

	/**
	 * Status texts in query order, shown by the list adapter and passed whole to StatusShow.
	 */
	ArrayList<String> messages = new ArrayList<String>();

	/**
	 * Row ids as strings, at the same indexes as messages; only the first is used, to set firstId.
	 */
	ArrayList<String> messageIds = new ArrayList<String>();
	 InterstitialAd interstitialAd;
	/**
	 * Stays 0 when the category has no rows.
	 */
	int firstId;
	ListView listView;
	boolean musicPlaying;
	private ActionBar actionBar;
	private StartAppAd startAppAd = new StartAppAd(
			StatusShowlistEnglish.this);
	DatabaseHelper dbHelper;
	AdConfig adConfig;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_fragment_listdisplay);
		// The slider is shown before, and regardless of, the AdConfig choice below.
		StartAppAd.showSlider(StatusShowlistEnglish.this);

		adConfig = new AdConfig(getBaseContext());
		// Same ad setup as StatusShow: an AdMob banner plus an interstitial shown once it loads,
		// or a StartApp ad shown on receipt; any other status loads none.
		if (adConfig.getAdStatus().equals("ADMOB")) {

			try {

				// Google Ad Banner
				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(AdUnitIds.bannerAdUnitId);
				final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.mainLayout);
				adLayout.addView(adView);
				final AdRequest adRequest = new AdRequest.Builder().build();
				adView.setAdListener(new AdListener() {
					public final void onAdLoaded() {
						adLayout.setVisibility(View.VISIBLE);
					}
				});
				adView.loadAd(adRequest);
				
				interstitialAd = new InterstitialAd(this);

				interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);

				interstitialAd.loadAd(adRequest);

				interstitialAd.setAdListener(new AdListener() 

				{
					public void onAdLoaded() {

						if (interstitialAd.isLoaded()) {

							interstitialAd.show();

						}

					}

					public void onAdFailedToLoad(int errorCode) {
					}

				});
				
				
			} catch (Exception e) {
			}
		}

		else if (adConfig.getAdStatus().equals("STARTAPP")) {

			startAppAd = new StartAppAd(this);

			StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

			startAppAd.loadAd(new AdEventListener() {

				@Override
				public void onReceiveAd(Ad arg0) {

					AdLogger.log("Ad received", "Ad received");

					startAppAd.showAd();

				}

				@Override
				public void onFailedToReceiveAd(Ad arg0) {
					AdLogger.log("Not Loaded", "Not Loaded");
				}
			});
		}

		listView = (ListView) findViewById(R.id.listView1);

		if (MainActivity.isMusicEnabledFor(getApplicationContext())) {

			MusicPlayer.resume(getApplicationContext());
		}
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		this.actionBar = getActionBar();
		this.actionBar.setDisplayHomeAsUpEnabled(true);

		this.actionBar.setTitle(Html
				.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));

		
		
		
		 this.dbHelper = new DatabaseHelper(this);
		  // A failed prepareDatabase is only logged; the database is opened anyway.
		  try {
		  dbHelper.prepareDatabase();
		 } catch (IOException e) {
		  e.printStackTrace();
		 }
		
		
		 
		 DatabaseHelper.openDatabase();
		 
		Intent i = getIntent();
		// Here MSG POSITION carries the category id matched against cat_id, not a list position.
		int index = i.getExtras().getInt("MSG POSITION");

		String statusQuery = "SELECT * FROM tblMassage WHERE cat_id='" + index
				+ "'";
		Cursor statusCursor = DatabaseHelper.database.rawQuery(statusQuery, null);

		// Column 0 is taken as the id and column 2 as the text, so this depends on tblMassage's
		// column order.
		while (statusCursor.moveToNext()) {

			messageIds.add(statusCursor.getString(0));
			messages.add(statusCursor.getString(2));

		}
		statusCursor.close();

		// The first row's id is the offset StatusShow adds to the page index. An empty category
		// keeps 0 and lists nothing; the id must be numeric for parseInt.
		if (!messageIds.isEmpty()) firstId = Integer.parseInt(messageIds.get(0));
		// The adapter is built over messages, so a tapped row's position is also its index in
		// messages and messageIds.
		ItemListAdapter adapter = new ItemListAdapter(this, messages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {
				// "whichopen" 0 selects tblMassage in StatusShow, the same table queried here, and
				// "favouritemachw" 0 selects the normal layout. The position plus firstId must
				// equal the row's status_id.
				Intent intent = new Intent(StatusShowlistEnglish.this,
						StatusShow.class);
				// StatusShow itself reads only MSG POSITION, WHOLELIST, favouritemachw,
				// favouriteni matakute and whichopen; item exact is sent alongside them.
				intent.putExtra("item exact", messages.get(position));
				intent.putExtra("MSG POSITION", position);
				intent.putExtra("WHOLELIST", messages);
				intent.putExtra("favouritemachw", 0);
				// Example: if the first row has id 40, tapping position 3 makes StatusShow use
				// status_id 43.
				intent.putExtra("favouriteni matakute", firstId);
				intent.putExtra("whichopen", 0);
				startActivity(intent);

			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		MenuItem item1 = menu.findItem(R.id.action_music);

		SharedPreferences pref2 = PreferenceManager
				.getDefaultSharedPreferences(this);

		// A missing preference counts as music on.
		musicPlaying = pref2.getBoolean("isMusicPlaying", true);

		if (musicPlaying) {
			item1.setIcon(R.drawable.music_on);

		} else {
			item1.setIcon(R.drawable.music_off);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.action_music:
			try {
				SharedPreferences pref2 = PreferenceManager
						.getDefaultSharedPreferences(this);

				// Flips the stored flag and the icon together, then starts or stops the shared
				// player according to MainActivity.isMusicEnabledFor.
				musicPlaying = pref2.getBoolean("isMusicPlaying", true);

				if (musicPlaying) {
					item.setIcon(R.drawable.music_off);

				} else {
					item.setIcon(R.drawable.music_on);
				}
				PreferenceManager
						.getDefaultSharedPreferences(this.getApplicationContext())
						.edit()
						.putBoolean("isMusicPlaying", !musicPlaying)
						.commit();
				if (MainActivity
						.isMusicEnabledFor(this.getApplicationContext())) {
					MusicPlayer.start(this.getApplicationContext());
				} else {
					MusicPlayer.stop();
				}
				item.setChecked(!item.isChecked());
			} catch (Exception e) {
			}
			break;

		case android.R.id.home:
			// app icon in action bar clicked; goto parent activity.
			this.finish();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	protected void onPause() {
		super.onPause();
		// Pauses the shared player when this screen leaves the foreground.
		MusicPlayer.pause();
	}

	protected void onResume() {
		super.onResume();
		// Rebuilds the menu so the music icon matches the preference, which StatusShow may have
		// changed while it was on top.
		invalidateOptionsMenu();

		if (MainActivity.isMusicEnabledFor(this.getApplicationContext())) {
			MusicPlayer.resume(this.getApplicationContext());
		}
	}
	
	@Override
public void onBackPressed() {

 super.onBackPressed();

}
	  @Override
	  protected void onRestart() {
	    super.onRestart();
	  }

}
