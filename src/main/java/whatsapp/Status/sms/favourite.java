/*
 * Activity that lists the statuses marked as favourite in one category. The integer extra
 * "favpositionhe" picks the category as an index into the parallel tableNames and categoryNames
 * arrays. onCreate sets up ads according to the saved ad status, resumes music if enabled, titles
 * the action bar and calls loadFavourites. The music menu item and the onResume/onPause pair keep
 * the shared MusicPlayer in step with the stored "isMusicPlaying" flag.
 */
package whatsapp.Status.sms;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.TextView;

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

public class favourite extends Activity
{
    
	private StartAppAd startAppAd = new StartAppAd(this);
	DatabaseHelper dbHelper;
	ListView listView;
	boolean musicPlaying;
	TextView emptyView;
	int favPosition;
	ArrayList<String>favouriteList= new ArrayList<String>();	
	private ActionBar actionBar;
/**
 * Entry i is the table for category i in categoryNames, so both arrays must keep the same nine
 * entries in the same order.
 */
private String[] tableNames = new String[]{
			"tblMassage","hindi_status","alljokes","love_messages",
			"hindi_shayari","shayari_shayari","telugu_status",
			"punjabi_status","tamil_status"
			};
		private String[] categoryNames = new String[]{
			"English Status", "Hindi Status","Hindi Jokes","Love Sms",
			"Hindi Shayari", "Shayari", "Telugu Status",
			"Punjabi Status", "Tamil Status"
		};
	    AdConfig prefs;
	    InterstitialAd interstitialAd;
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView ( R.layout.favourite_listdisplay );
		
		emptyView = (TextView)findViewById ( R.id.goooo );
		// The StartApp slider is shown whatever ad status is saved; the branches below add
		// network-specific ads on top of it.
		StartAppAd.showSlider(this);
		prefs =  new AdConfig(getBaseContext());
		// When the saved status is "" or any other value, neither branch runs and only the slider
		// appears.
		if(prefs.getAdStatus().equals("ADMOB"))
		{
			// Any exception while building the AdMob views is swallowed, leaving the screen
			// without AdMob ads.
			try
			{
			final AdView
			adView=new AdView(favourite.this);		
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(AdUnitIds.bannerAdUnitId);
			final RelativeLayout adLayout = (RelativeLayout)findViewById(R.id.mainLayout);
			adLayout.addView(adView);
			final AdRequest adRequest =
			new AdRequest.Builder().build();
			adView.setAdListener(new AdListener() {
			public void onAdLoaded() {
			adLayout.setVisibility(View.VISIBLE);
			}
			}); 
			adView.loadAd(adRequest);
			interstitialAd = new InterstitialAd(favourite.this);
			interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			// The interstitial appears as soon as it finishes loading, covering the list.
			if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			}
			}
			@Override
		    public void onAdFailedToLoad(int i) {
		    }
			});
			}
			catch(Exception e){}
		}
		else if(prefs.getAdStatus().equals("STARTAPP"))
		{
			// Replaces the StartAppAd built in the field initializer and shows a full ad as soon
			// as one is received.
			startAppAd = new StartAppAd( this );
			StartAppAd.init( this, "YOUR_DEVELOPER_ID","YOUR_APP_ID");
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
			
		Bundle extras = getIntent ().getExtras ();
		// getInt yields 0 when the key is missing, which selects "English Status". A value outside
		// 0 to 8 makes the array lookups below throw.
		favPosition = extras.getInt ( "favpositionhe" );
		listView = (ListView)findViewById ( R.id.listView1 );
		emptyView.setText ( R.string.you_can_add_your_favourite_status_here_from_next_activity );
		// onResume repeats this same check every time the screen returns to the front.
		if(MainActivity.isMusicEnabledFor(getApplicationContext()))
		{
			MusicPlayer.resume(getApplicationContext());
		}
		// Lets the hardware volume keys control the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		 actionBar = getActionBar();
		 actionBar.setDisplayHomeAsUpEnabled(true);
		 
		 // For favPosition 3 the title becomes "Love Sms" inside a white font tag, which
		 // Html.fromHtml renders as colored text.
		 String fontly ="<font color='#ffffff'>"+categoryNames[favPosition]+"</font>";
		 actionBar.setTitle(Html.fromHtml(fontly));
		
		
		loadFavourites ( );
		
}
	/**
	 * Opens a new DatabaseHelper and selects the rows of the chosen table whose favourite column
	 * is '1'. The third column (index 2) of each row becomes the displayed text.
	 */
	private void loadFavourites ( ) {
		
		dbHelper = new DatabaseHelper(this);
		 try {
			 dbHelper.prepareDatabase();
			 
			 } catch (IOException ioe) {
			  ioe.printStackTrace();
			 }
			 
		dbHelper.openDatabase();
		
		listView = (ListView)findViewById ( R.id.listView1 );
		ArrayList<String> items = new ArrayList<String> ( );
		Cursor cursor = dbHelper.database.rawQuery ( "SELECT * FROM "+tableNames[favPosition]+" WHERE "+"favourite='1'",
		null );
		
		while ( cursor.moveToNext ( ) ) {
			items.add ( cursor.getString ( 2 ) );
		}
		cursor.close();
		// With no favourites, the empty message is shown and no adapter or click listener is set.
		if(items.size()==0)
		{
			emptyView.setVisibility ( View.VISIBLE );
		}
		else{
			emptyView.setVisibility ( View.GONE );
			ItemListAdapter adapter = new ItemListAdapter ( this, items );
			listView.setAdapter ( adapter );	
			
			listView.setOnItemClickListener ( new AdapterView.OnItemClickListener ( ) {
				@Override
				public void onItemClick ( AdapterView<?> parent, View view, int position, long id ) {
					Intent intent = new Intent ( favourite.this, StatusShow.class);
					intent.putExtra ( "item exact", items.get ( position ) );
					// Unlike the category fragments, this position is zero-based, matching the
					// index into WHOLELIST. From this screen, StatusShow also receives
					// favouritemachw as 1.
					intent.putExtra ( "MSG POSITION" , position );
					intent.putExtra("WHOLELIST",items);
					
					intent.putExtra("favouritemachw",1);
					startActivity ( intent );
				}
			} );
		}
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionbar_button, menu);
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {		
        
        MenuItem actionBarMusic = menu.findItem ( R.id.action_music );
        
        
        // The flag defaults to true, so on a first run the icon shows music as on.
        musicPlaying = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
        if ( musicPlaying ) {
			actionBarMusic.setIcon ( R.drawable.music_on );
		}
        else{
        	actionBarMusic.setIcon ( R.drawable.music_off );
        }
       
        return super.onPrepareOptionsMenu ( menu );
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch(item.getItemId()){		
		case R.id.action_music:
				try{
		        // The icon is set to the opposite of the stored flag, and the stored flag is
		        // inverted to match. Whether music starts or
		        // stops is decided by MainActivity.isMusicEnabledFor.
		        musicPlaying = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
		        if(musicPlaying)
		        item.setIcon ( R.drawable.music_off );
		        else item.setIcon ( R.drawable.music_on );
				 PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("isMusicPlaying", !musicPlaying).commit();
					if(MainActivity.isMusicEnabledFor(getApplicationContext()))
					{
						// MusicPlayer.start releases any current player and plays the track from
						// the beginning instead of resuming it.
						MusicPlayer.start(getApplicationContext());
					}
					else
					{
						MusicPlayer.stop();
					}
								 
					item.setChecked(!item.isChecked());
					
		}
				catch(Exception e)
				{
					
				}
		 
			break;
		case android.R.id.home:
		    finish();
		    break;
		
		default:
			result = super.onOptionsItemSelected(item);
	}
		return result;
}
	
	@Override
	protected void onRestart() {
		super.onRestart ( );
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed ( );
	}

	@Override
	protected void onResume() {
		  super.onResume(); 
		  // Makes onPrepareOptionsMenu run again, so the music icon reflects a flag that was
		  // changed while this screen was hidden.
		  invalidateOptionsMenu ( );
	
			if(MainActivity.isMusicEnabledFor(getApplicationContext()))
			{
				MusicPlayer.resume(getApplicationContext());
			}
					
		
	}
	@Override
	protected void onPause(){
		super.onPause();	
		// The shared player pauses whenever this activity leaves the foreground; onResume resumes
		// it if music is enabled.
		MusicPlayer.pause();
	}
    
}
