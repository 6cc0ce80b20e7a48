/*
 * Presents one category of rows from the punjabi_status table as a list, and opens StatusShow when
 * a row is tapped. onCreate chooses ads from AdConfig, prepares and opens the database, and loads
 * the rows whose cat_id equals the MSG POSITION extra into the parallel ids and items lists. Only
 * items is shown. A tap forwards the row's text, its index, the whole list and the first row's ids
 * value to StatusShow. The options menu and the lifecycle callbacks keep background music and its
 * icon in step with the isMusicPlaying preference.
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

public class StatusShowlistpunjabi extends Activity{
	ListView listView;
    /**
     * Consulted once in onCreate, where getAdStatus chooses the ad setup.
     */
    AdConfig adSettings;
	/** For holding action bar buttons */
	private ActionBar actionBar;
	
	/** For holding data items */
	ArrayList<String> items = new ArrayList<String>();
    /**
     * Grows in step with items inside the cursor loop, so equal indices describe the same row.
     * This list reads column 1, while the jokes and love lists read column 0.
     */
    ArrayList<String> ids = new ArrayList<String>();

	DatabaseHelper dbHelper;
	
	/** Music on/off state */
	boolean musicPlaying;
	/**
	 * Left at 0 when no rows match, and sent to StatusShow on every tap.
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
		// The layout has to be in place before mainLayout and listView1 are looked up below.
		setContentView(R.layout.second_fragment_listdisplay);
        // Shown before and independently of the ad status check.
        StartAppAd.showSlider(this);

        adSettings = new AdConfig(getBaseContext());
        // Any status other than ADMOB or STARTAPP leaves both ad branches unused.
        if(adSettings.getAdStatus().equals("ADMOB")) {
            try {
                // Create the banner AdView and load a request.
                final AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AdUnitIds.bannerAdUnitId);


                // The banner joins the root layout, and its load listener makes that layout
                // visible.
                final RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.mainLayout);
                adLayout.addView(adView);

                // Both the banner and the interstitial load with this one request.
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
                // As soon as the interstitial loads it is shown, so it appears over the list soon
                // after opening. Load failures are left unhandled.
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
            StartAppAd.init(StatusShowlistpunjabi.this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID");
            // The full-screen ad is shown only from onReceiveAd, that is after a successful load.
            // A failed load is logged.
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
			// Music resumes here only if MainActivity says it is enabled.
			MusicPlayer.resume(getApplicationContext());
		}

		// Routes the volume keys to the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		actionBar = getActionBar();

		// The up arrow enabled here comes back as android.R.id.home, which calls finish.
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		// Showing action bar title in white color
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
	
		dbHelper = new DatabaseHelper(this);
	
		try {
			// On IOException the trace is printed and the code carries on to openDatabase.
			dbHelper.prepareDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
			
		dbHelper.openDatabase();
		
		
		// The intent must have extras, otherwise getExtras() is null and this throws. Without the
		// key the value is 0. It becomes the category filter, so 3 gives WHERE cat_id='3'.
		int msg_position=this.getIntent().getExtras().getInt("MSG POSITION");
		
		Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM punjabi_status WHERE cat_id='"+msg_position+"'", null);
		
		// Each row puts column 1 into ids and column 2 into items. If nothing matches, both lists
		// and the screen stay empty.
		while(cursor.moveToNext())
		{
			ids.add(cursor.getString(1));
			items.add(cursor.getString(2));
			
		}
		cursor.close();
		// The first id must be a decimal integer string, e.g. "42" gives 42; anything else throws
		// NumberFormatException.
		// An empty category lists nothing and keeps 0.
		if (!ids.isEmpty()) firstId = Integer.parseInt(ids.get(0));
		// Because the adapter wraps the same items object the click handler uses, a tapped
		// position indexes straight into items.
		ItemListAdapter adapter = new ItemListAdapter(this, items);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				Intent displayMessageIntent = new Intent(StatusShowlistpunjabi.this, StatusShow.class);
				
				
				// The tapped position indexes items, so the fifth row sends 4 together with
				// items.get(4).
				displayMessageIntent.putExtra("item exact", items.get(position));
				displayMessageIntent.putExtra("MSG POSITION", position);
				// The whole ArrayList travels through the Serializable putExtra overload next to
				// the tapped index.
				displayMessageIntent.putExtra("WHOLELIST", items);
				displayMessageIntent.putExtra("favouritemachw", 0);
				displayMessageIntent.putExtra("favouriteni matakute", firstId);
				// This list sends 7, where the jokes list sends 2 and the love list sends 3.
				displayMessageIntent.putExtra("whichopen", 7);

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
			// A missing preference defaults to true, so the icon starts as music on.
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
				// Finishes the activity when the up arrow enabled in onCreate is pressed.
				finish();
				break;

			case R.id.action_music:
				try
				{
					//   Shared preferences to store music status
					SharedPreferences sharedPreferencesManager = PreferenceManager.getDefaultSharedPreferences(this);

					// The icon is set to the state being switched to. true read here means music
					// is being turned off, so music_off is shown.
					musicPlaying = sharedPreferencesManager.getBoolean("isMusicPlaying", true);

					if(musicPlaying == true)
					{
						button_name.setIcon(R.drawable.music_off);
					}
					else
						button_name.setIcon(R.drawable.music_on);

					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
					// The saved value is the opposite of the flag read above.
					editor.putBoolean("isMusicPlaying", !musicPlaying);
					// commit finishes writing before it returns, so the inverted flag is saved
					// before MainActivity is asked below.
					editor.commit();

					// Start or stop background music
					if(MainActivity.isMusicEnabledFor(getApplicationContext()))
					{
						// The start-or-stop choice comes from MainActivity.isMusicEnabledFor,
						// evaluated after the new flag is committed.
						MusicPlayer.start(getApplicationContext());
					}
					else
					{
						MusicPlayer.stop();
					}

					//  switches the toggle button state
					button_name.setChecked(!button_name.isChecked());
				}catch(Exception e){

                }

				// Exceptions thrown inside the toggle are caught and discarded, and true is still
				// returned.
				break;

			default:
				// Items not handled above use the default behaviour and return its result.
				return super.onOptionsItemSelected(button_name);
			}

			return true;
		}

		@Override
		protected void onPause()
		{
			// Background music pauses whenever this activity leaves the foreground. onResume
			// restarts it only when it is enabled.
			super.onPause();
			
			// Pause background music
			MusicPlayer.pause();
		}

		@Override
		protected void onResume()
		{
			super.onResume();
			// Invalidating the menu re-runs onPrepareOptionsMenu, so the icon picks up a
			// preference changed on another screen.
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
