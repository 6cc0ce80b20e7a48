/*
 * Shows the rows of one category from the alljokes table as a tappable list, and opens StatusShow
 * for the row the user picks. onCreate chooses the ad setup from AdConfig, prepares and opens the
 * database, and fills the parallel ids and items lists for the category number passed in the
 * launching intent. It then binds items to the list view. A tap hands StatusShow the row's text,
 * its index, the whole list and the first row's id. The options menu and the pause and resume
 * callbacks keep background music and its action-bar icon matched to the isMusicPlaying
 * preference.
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
import android.widget.AdapterView.OnItemClickListener;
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

public class StatusShowlistjokes extends Activity{
	ListView listView;
    /**
     * Read once in onCreate, where its getAdStatus value picks which ad setup, if any, runs.
     */
    AdConfig adSettings;
	/** For holding action bar buttons */
	private ActionBar actionBar;
	
	/** For holding data items */
	ArrayList<String> items = new ArrayList<String>();
    /**
     * Kept parallel to items, since both get one entry per cursor row in the same loop, so index i
     * in each refers to the same row. Here ids holds column 0.
     */
    ArrayList<String> ids = new ArrayList<String>();

	DatabaseHelper dbHelper;
	
	/** Music on/off state */
	boolean musicPlaying;
	/**
	 * Stays 0 unless the category has at least one row, and is sent to StatusShow with every tap.
	 */
	int firstId;
	
	// STARTAPP
	private StartAppAd fullScreenStartAppAd = new StartAppAd(this);


    //ADMOB
    InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, because mainLayout and
		// listView1 are looked up in it.
		setContentView(R.layout.second_fragment_listdisplay);
        // The slider is shown before the ad status is checked, so it appears whatever AdConfig
        // returns.
        StartAppAd.showSlider(this);

        adSettings = new AdConfig(getBaseContext());
        // Ads are set up only for the exact strings ADMOB and STARTAPP. Any other status skips
        // both branches, and only the slider above remains.
        if(adSettings.getAdStatus().equals("ADMOB")) {
            try {
                // Create the banner AdView and load a request.
                final AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AdUnitIds.bannerAdUnitId);


                // The banner is appended to the root layout, and the listener below makes that
                // layout visible once the banner has loaded.
                final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.mainLayout);
                adLayout.addView(adView);

                // The same request object is used for both the banner and the interstitial.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    public void onAdLoaded() {
                        adLayout.setVisibility(View.VISIBLE);
                    }
                });
                adView.loadAd(adRequest);

                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
                interstitialAd.loadAd(adRequest);
                // The interstitial is shown as soon as it finishes loading, so it appears over the
                // list shortly after the screen opens. A failed load does nothing.
                interstitialAd.setAdListener(new AdListener() {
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
        }else if(adSettings.getAdStatus().equals("STARTAPP")) {
            //Start App
            fullScreenStartAppAd = new StartAppAd(this);
            StartAppAd.init(StatusShowlistjokes.this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID");
            // The full-screen ad is shown from the receive callback, so it appears only after
            // loading succeeds. A failure is only logged.
            fullScreenStartAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad arg0) {
                    AdLogger.log("Ad received", "Ad received"); // Ad
                    // is
                    // shown
                    // fullscreen

                    fullScreenStartAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad arg0) {
                    AdLogger.log("Not Loaded", "Not Loaded"); // Ad
                    // failed to be shown
                }
            });
        }

		listView = (ListView) findViewById(R.id.listView1);

		// Resume background music if it is enabled
		if(MainActivity.isMusicEnabledFor(getApplicationContext()))
		{
			MusicPlayer.resume(getApplicationContext());
		}

		// With this set, the hardware volume keys adjust the music stream, which carries the
		// background music, while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		actionBar = getActionBar();

		// The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home, which
		// finishes this activity.
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		// Showing action bar title in white color
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
		
		dbHelper = new DatabaseHelper(this);

		try {
			// An IOException here is only printed, and execution still goes on to openDatabase.
			dbHelper.prepareDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
        dbHelper.openDatabase();

		// The launching intent must carry extras, or getExtras() returns null and this line
		// throws. A missing MSG POSITION key yields 0. The value filters the query, so 4 gives
		// WHERE cat_id='4'.
		int msg_position=this.getIntent().getExtras().getInt("MSG POSITION");

		Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM alljokes WHERE cat_id='"+msg_position+"'", null);

		
		// Each row adds column 0 to ids and column 2 to items. An empty result leaves both lists
		// empty and the list view blank.
		while(cursor.moveToNext())
		{
			ids.add(cursor.getString(0));
			items.add(cursor.getString(2));

		}
		cursor.close();
		// parseInt needs the first id to be a decimal string, e.g. "17" gives 17; anything else
		// throws NumberFormatException.
		// An empty category lists nothing and keeps 0.
		if (!ids.isEmpty()) firstId = Integer.parseInt(ids.get(0));
		// The adapter gets the same items object that the click handler reads, so a row's position
		// matches its index in items.
		ItemListAdapter adapter = new ItemListAdapter(this, items);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				Intent displayMessageIntent = new Intent(StatusShowlistjokes.this, StatusShow.class);

				
				// position is the tapped row's index in items. Tapping the third row sends
				// position 2 together with the text from items.get(2).
				displayMessageIntent.putExtra("item exact", items.get(position));
				displayMessageIntent.putExtra("MSG POSITION", position);
                // The ArrayList goes through the Serializable putExtra overload, so StatusShow
                // receives every row text along with the index.
                displayMessageIntent.putExtra("WHOLELIST", items);
                displayMessageIntent.putExtra("favouritemachw", 0);
                displayMessageIntent.putExtra("favouriteni matakute", firstId);
				// This list sends 2 here. The love list sends 3 and the Punjabi list sends 7.
				displayMessageIntent.putExtra("whichopen", 2);

				startActivity(displayMessageIntent);
			} 
		});	

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	} 

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) 
	{
		MenuItem musicOnOff = menu.findItem(R.id.action_music);

		// Changing toggle button state according to music status 
		SharedPreferences sharedPreferencesManager = PreferenceManager.getDefaultSharedPreferences(this);
		// A preference that has never been saved counts as true, so on first run the icon shows
		// music on.
		musicPlaying = sharedPreferencesManager.getBoolean("isMusicPlaying", true);

		if(musicPlaying == true)
		{
			musicOnOff.setIcon(R.drawable.music_on);
		}
		else
			musicOnOff.setIcon(R.drawable.music_off);

		return super.onPrepareOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem button_name) 

	{
		switch(button_name.getItemId()) 
		{
		case android.R.id.home:
			// Handles the up arrow enabled in onCreate by closing this screen.
			finish();
			break;

		case R.id.action_music:
			try
			{
				//   Shared preferences to store music status
				SharedPreferences sharedPreferencesManager = PreferenceManager.getDefaultSharedPreferences(this);

				// The icon is set for the state being switched to. A stored true means music is
				// being turned off, so music_off is shown.
				musicPlaying = sharedPreferencesManager.getBoolean("isMusicPlaying", true);

				if(musicPlaying == true)
				{
					button_name.setIcon(R.drawable.music_off);
				}
				else
					button_name.setIcon(R.drawable.music_on);

				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
				// Stores the opposite of the flag read above.
				editor.putBoolean("isMusicPlaying", !musicPlaying);
				// commit writes synchronously, so the preference already holds the new value
				// before the music check below.
				editor.commit();

				// Start or stop background music
				if(MainActivity.isMusicEnabledFor(getApplicationContext()))
				{
					// Whether playback starts or stops is decided by
					// MainActivity.isMusicEnabledFor, which is called only after the new flag has
					// been committed.
					MusicPlayer.start(getApplicationContext());
				}
				else
				{
					MusicPlayer.stop();
				}

				//  switches the toggle button state
				button_name.setChecked(!button_name.isChecked());
			}catch(Exception e)
			{

			}

			// Any exception during the toggle is caught and ignored, and the tap is still reported
			// as handled by the return true below.
			break;

		default:
			// Other items go to the default handling, and its result is returned in place of true.
			return super.onOptionsItemSelected(button_name);
		}

		return true;
	}

	@Override
	protected void onPause()
	{
		// Music pauses whenever this screen leaves the foreground. onResume restarts it only if it
		// is still enabled.
		super.onPause();
		
		// Pause background music
		MusicPlayer.pause();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		// Makes onPrepareOptionsMenu run again, so the music icon reflects any change made on
		// another screen.
		invalidateOptionsMenu();
		
		// Resume background music if preference set to true and come back to current activity
		if(MainActivity.isMusicEnabledFor(getApplicationContext()))
		{
			MusicPlayer.resume(getApplicationContext());
		}
	}


	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}
}
