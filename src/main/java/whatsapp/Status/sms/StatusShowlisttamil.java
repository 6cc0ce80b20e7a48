/*
 * Lists the statuses of one category from the tamil_status table and sends a tapped one to
 * StatusShow. onCreate configures AdMob or StartApp ads according to AdConfig's provider string,
 * resumes music, prepares and opens the shared database, and reads rows whose cat_id matches the
 * "MSG POSITION" extra into textList and idList. The music item in the action bar flips the
 * "isMusicPlaying" preference, and onPause and onResume pause MusicPlayer or resume it when
 * MainActivity.isMusicEnabledFor allows.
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

public class StatusShowlisttamil extends Activity {
	ListView listView;
	/**
	 * Kept parallel to idList, since both are filled from the same cursor row. It is passed whole
	 * to StatusShow as "WHOLELIST".
	 */
	ArrayList<String> textList = new ArrayList<String>();
	ArrayList<String> idList = new ArrayList<String>();
	DatabaseHelper dbHelper;
	/**
	 * Parsed from the first idList entry and sent to StatusShow as "favouriteni matakute".
	 */
	int firstId;
	boolean musicPlaying;
	private ActionBar actionBar;
	InterstitialAd interstitialAd;
	AdConfig adProvider;
	/**
	 * Created with the activity. The STARTAPP branch swaps in a fresh instance before loading an
	 * ad.
	 */
	private StartAppAd startAppAd = new StartAppAd(StatusShowlisttamil.this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_fragment_listdisplay);
		// The slider is requested before the provider is checked, so it runs for every AdConfig
		// value.
		StartAppAd.showSlider(StatusShowlisttamil.this);
		// fetch ad status from shared
		adProvider = new AdConfig(getBaseContext());
		// Only the exact strings ADMOB and STARTAPP set up ads here; any other value skips both
		// branches.
		if (adProvider.getAdStatus().equals("ADMOB")) {
			// Create a banner ad. The ad size and ad unit ID must be set before
			// calling loadAd.
			try{	
				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(AdUnitIds.bannerAdUnitId);
				final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.mainLayout);
				adLayout.addView(adView); // Add ads to your view hierarchy.
				AdRequest adRequest = new AdRequest.Builder()
						.build();
				// Monitor the ad's state.
				adView.setAdListener(new AdListener() {
					public final void onAdLoaded() {
						// The banner's layout becomes visible only after a banner has loaded into
						// it.
						adLayout.setVisibility(View.VISIBLE);
					}
				});
				adView.loadAd(adRequest); // Load an ad into the ad view.

				// Create the interstitial and set the adUnitId.
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);

				// Load the ad.
				interstitialAd.loadAd(adRequest);

				interstitialAd.setAdListener(new AdListener() {
					@Override
					public final void onAdLoaded() {
						// As soon as the interstitial finishes loading it is shown over the list,
						// with no user action needed.
						if (interstitialAd.isLoaded())
							interstitialAd.show();

					}

					public final void onAdFailedToLoad(int errorCode) {
					}
				});
			}catch(Exception e){}
		} else if (adProvider.getAdStatus().equals("STARTAPP")) {
			// Create and init the StartAppAd at Activity.onCreate()
			startAppAd = new StartAppAd(StatusShowlisttamil.this);
			StartAppAd.init(StatusShowlisttamil.this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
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

		// While this screen is in front, the volume keys control the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(Html
				.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));

		dbHelper = new DatabaseHelper(this);
		try {
			dbHelper.prepareDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Has to come after prepareDatabase so the file exists. It replaces the static
		// DatabaseHelper.database that the query reads.
		dbHelper.openDatabase();

		// The starting Intent must include extras, and this int chooses the category.
		int rowNumber = getIntent().getExtras().getInt("MSG POSITION");

		Cursor c;
		// Unlike the shayari table, column 1 goes to idList here, while column 2 is the shown
		// text. For rowNumber 4 the clause is "WHERE cat_id='4'".
		c = dbHelper.database.rawQuery("SELECT * " + "FROM tamil_status WHERE cat_id='"
				+ rowNumber + "'", null);
		while (c.moveToNext()) {

			idList.add(c.getString(1));
			textList.add(c.getString(2));

		}
		c.close();
		// A category with no rows lists nothing and keeps 0; a non-numeric id throws.
		if (!idList.isEmpty()) firstId = Integer.parseInt(idList.get(0));
		ItemListAdapter adapter = new ItemListAdapter(this, textList);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {

				Intent myIntent = new Intent(StatusShowlisttamil.this,
						StatusShow.class);
				myIntent.putExtra("item exact", textList.get(position));
				// Sends the 0-based index of the tapped row, not the category number that arrived
				// under this same key.
				myIntent.putExtra("MSG POSITION", position);
				myIntent.putExtra("WHOLELIST", textList);
				myIntent.putExtra("favouritemachw", 0);
				myIntent.putExtra("favouriteni matakute", firstId);
				// 8 identifies this screen to StatusShow; StatusShowlistshayari sends 5.
				myIntent.putExtra("whichopen", 8);
				startActivity(myIntent);
				

			}
		});

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The icon mirrors the stored flag, treated as on until it is first saved.
		MenuItem item = menu.findItem(R.id.action_music);
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(StatusShowlisttamil.this);

		musicPlaying = sharedPreferences.getBoolean(
				"isMusicPlaying", true);
		if (musicPlaying) {

			item.setIcon(R.drawable.music_on);
		} else {

			item.setIcon(R.drawable.music_off);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle your other action bar items...
		boolean isActionClicked = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked; close this screen
			finish();
			break;

		case R.id.action_music: {
			try {
				// Setting the icon
				SharedPreferences sharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(StatusShowlisttamil.this);
				musicPlaying = sharedPreferences.getBoolean(
						"isMusicPlaying", true);
				// Shows the icon for the state that follows the flip committed below, so a stored
				// "on" gets music_off.
				if (musicPlaying) {
					item.setIcon(R.drawable.music_off);
				} else {
					item.setIcon(R.drawable.music_on);
				}

				// Writes the opposite of the flag read above.
				PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext())
						.edit()
						.putBoolean("isMusicPlaying",
								!musicPlaying).commit();

				// Start or stop the music
				if (MainActivity.isMusicEnabledFor(getApplicationContext())) {
					// The flipped flag is already committed when MainActivity.isMusicEnabledFor
					// decides whether to start or stop.
					MusicPlayer.start(getApplicationContext());
				} else {
					MusicPlayer.stop();
				}

				// Continue with state change
				item.setChecked(!item.isChecked());
			} catch (Exception e) {
			}
		}
			break;
		default:
			isActionClicked = super.onOptionsItemSelected(item);
			break;
		}

		return isActionClicked;
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Pauses every time the activity leaves the foreground, StatusShow opening included.
		MusicPlayer.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forces onPrepareOptionsMenu to rerun, so the music icon reflects a flag changed
		// elsewhere.
		invalidateOptionsMenu();

		if (MainActivity.isMusicEnabledFor(getApplicationContext())) {
			MusicPlayer.resume(getApplicationContext());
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
