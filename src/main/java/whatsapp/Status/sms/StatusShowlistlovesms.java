/*
 * Lists the rows of one category from the love_messages table and opens StatusShow with the row
 * the user taps. onCreate picks the ad setup from AdConfig, prepares and opens the database, and
 * reads the rows whose cat_id equals the MSG POSITION extra into the parallel ids and items lists,
 * which the list view then shows. A tap sends StatusShow the row text, its index, the whole list
 * and the first row's id. The menu, pause and resume callbacks keep background music and its
 * toolbar icon in line with the isMusicPlaying preference.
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

public class StatusShowlistlovesms extends Activity{
	ListView listView;
    /**
     * Its getAdStatus result, checked once in onCreate, decides which ad setup runs.
     */
    AdConfig adSettings;
	/** For holding action bar buttons */
	private ActionBar actionBar;
	
	/** For holding data items */
	ArrayList<String> items = new ArrayList<String>();
    /**
     * Filled in the same loop as items, one entry per row, so the two lists stay index-aligned.
     * Here ids holds column 0.
     */
    ArrayList<String> ids = new ArrayList<String>();

	DatabaseHelper dbHelper;
	
	/** Music on/off state */
	boolean musicPlaying;
	/**
	 * Remains 0 for an empty category, and is passed to StatusShow on every tap.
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
		// This must come before the findViewById lookups of mainLayout and listView1 below.
		setContentView(R.layout.second_fragment_listdisplay);
        // The slider is shown no matter what the ad status turns out to be.
        StartAppAd.showSlider(this);

        adSettings = new AdConfig(getBaseContext());
        // Only ADMOB and STARTAPP match. Any other status string sets up no banner and no
        // full-screen ad.
        if(adSettings.getAdStatus().equals("ADMOB")) {
            try {
                // Create the banner AdView and load a request.
                final AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AdUnitIds.bannerAdUnitId);


                // The banner is added to the root layout, which is made visible when the banner
                // loads.
                final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.mainLayout);
                adLayout.addView(adView);

                // A single request is shared by the banner and the interstitial.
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
                // The interstitial is displayed the moment it loads, so it covers the list soon
                // after the screen opens. A load failure is ignored.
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
            StartAppAd.init(StatusShowlistlovesms.this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID");
            // showAd is called only from the receive callback, so nothing shows unless the load
            // succeeds. Failures are just logged.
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
			// Playback resumes only when MainActivity reports music as enabled.
			MusicPlayer.resume(getApplicationContext());
		}

		// Lets the volume keys control the music stream, the one the background music plays on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		actionBar = getActionBar();

		// A tap on this arrow arrives as android.R.id.home and finishes the activity.
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		// Showing action bar title in white color
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
			
		dbHelper = new DatabaseHelper(this);
	
		try {
			// An IOException is printed and then ignored, and openDatabase below still runs.
			dbHelper.prepareDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}		
		dbHelper.openDatabase();
		
		// getExtras() must not be null here or this throws. An absent key gives 0. The number is
		// the category filter, so 9 queries WHERE cat_id='9'.
		int msg_position=this.getIntent().getExtras().getInt("MSG POSITION");

		
		Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM love_messages WHERE cat_id='" +msg_position+"'", null);
		
		// Each row appends column 0 to ids and column 2 to items. With no matching rows, both stay
		// empty and the list shows nothing.
		while(cursor.moveToNext())
		{
			ids.add(cursor.getString(0));
			items.add(cursor.getString(2));
			
		}
		cursor.close();
		// The first id must parse as a decimal integer, e.g. "5" gives 5; other text throws
		// NumberFormatException.
		// An empty category lists nothing and keeps 0.
		if (!ids.isEmpty()) firstId = Integer.parseInt(ids.get(0));
		

		// The adapter and the click handler share this items object, so list positions equal items
		// indices.
		ItemListAdapter adapter = new ItemListAdapter(this, items);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				Intent displayMessageIntent = new Intent(StatusShowlistlovesms.this, StatusShow.class);
				
				// Tapping the first row sends position 0 with the text from items.get(0).
				displayMessageIntent.putExtra("item exact", items.get(position));
				displayMessageIntent.putExtra("MSG POSITION", position);
				// The list is passed through the Serializable putExtra overload, alongside the
				// tapped index.
				displayMessageIntent.putExtra("WHOLELIST", items);
				displayMessageIntent.putExtra("favouriteni matakute", firstId);
				// The value 3 is sent from this list, where the jokes list sends 2. Unlike the
				// jokes and Punjabi lists, no favouritemachw extra is added here.
				displayMessageIntent.putExtra("whichopen", 3);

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
		// An unset preference reads as true, so the music-on icon shows until the user turns music
		// off.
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
			// Closes this screen when the up arrow is pressed.
			finish();
			break;

		case R.id.action_music:
			try
			{
				//   Shared preferences to store music status
				SharedPreferences sharedPreferencesManager = PreferenceManager.getDefaultSharedPreferences(this);

				// The icon shows the state being switched to. When true is read here, music is
				// turning off, so music_off is set.
				musicPlaying = sharedPreferencesManager.getBoolean("isMusicPlaying", true);

				if(musicPlaying == true)
				{
					button_name.setIcon(R.drawable.music_off);
				}
				else
					button_name.setIcon(R.drawable.music_on);

				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
				// The opposite of the flag read above is saved.
				editor.putBoolean("isMusicPlaying", !musicPlaying);
				// Because commit is synchronous, the new flag is stored before the start-or-stop
				// decision below.
				editor.commit();

				// Start or stop background music
				if(MainActivity.isMusicEnabledFor(getApplicationContext()))
				{
					// MainActivity.isMusicEnabledFor, called after the commit, chooses between
					// starting and stopping playback.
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

			// Exceptions in the toggle are dropped, and the method still returns true for this
			// item.
			break;
		default:
			// Unhandled items fall back to the default implementation and return its result.
			return super.onOptionsItemSelected(button_name);
		}

		return true;
	}


	@Override
	protected void onPause()
	{
		// Music pauses each time the screen goes to the background, and onResume brings it back
		// only if it is enabled.
		super.onPause();
		
		// Pause background music
		MusicPlayer.pause();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		// Re-runs onPrepareOptionsMenu so the icon matches a preference changed elsewhere.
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
