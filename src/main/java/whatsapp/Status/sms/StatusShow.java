/*
 * Shows the statuses of one category as swipeable pages, with buttons to step through them, jump
 * to a random one, copy, share, and toggle a favourite flag stored in a database table. onCreate
 * first loads ads through AdMob or StartApp, as AdConfig decides. It then reads the status list,
 * the start index, the offset extra "favouriteni matakute" and the table selector "whichopen" from
 * the launching intent, and wires up the pager and the buttons. The pager's page-change listener
 * keeps position, statusId, the counter text, the arrow visibility and the favourite icon in step
 * with the shown page; the buttons move the pager and leave that work to the listener. Background
 * music follows a shared preference and is paused and resumed with the activity.
 */
package whatsapp.Status.sms;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Random;

public class StatusShow extends Activity implements View.OnClickListener {

	ViewPager pager;
	StatusPageAdapter pagerAdapter;
	/**
	 * Mirrors the isMusicPlaying preference, which is read again each time the menu is prepared or
	 * toggled.
	 */
	boolean musicPlaying;
	/**
	 * Screen size in pixels, read once in onCreate and used only to place the two share dialogs.
	 */
	int displayWidth, displayHeight;
	TextView counterView;
	Button prevButton, nextButton, whatsButton, copyButton, shareButton,randomButton,favButton;
	/**
	 * Replaced in onCreate by the intent's WHOLELIST; the pager adapter, the counter, copy and
	 * share all index into this list.
	 */
	private ArrayList<String> statusList = new ArrayList<String>();
	/**
	 * Index of the page the arrow buttons treat as current; set in onCreate, by the next and prev
	 * handlers, and by the page-change listener.
	 */
	int position;
	/**
	 * Counts page changes and wraps to 0 on reaching adFrequency, so with the default 7 it cycles
	 * through 0..6.
	 */
	int adCounter = 0;
	int adFrequency = 7;
	/**
	 * Counts clicks on the next, prev, copy and random buttons, wrapping to 0 on reaching
	 * clickLimit the same way adCounter does.
	 */
	int clickCount = 0;
	int clickLimit = 7;
	/**
	 * status_id of the first list entry; adding a page index to it gives that page's status_id.
	 */
	int firstId;
	/**
	 * Index into tableNames taken from the whichopen extra; a value outside 0..8 makes every
	 * favourite query throw.
	 */
	int categoryIndex;

	// tables selected by the "whichopen" extra
	private String[] tableNames = {"tblMassage", "hindi_status", "alljokes", "love_messages", "hindi_shayari",
			"shayari_shayari", "telugu_status", "punjabi_status", "tamil_status"};

	AdConfig adConfig;
	private ActionBar actionBar;
	/**
	 * Rebuilt in the STARTAPP branch of onCreate, whose load listener shows the ad held in this
	 * same field once it is received.
	 */
	private StartAppAd startAppAd = new StartAppAd(
			StatusShow.this);
	DatabaseHelper dbHelper;
	Context context = this;
	InterstitialAd interstitialAd;
	
	/**
	 * status_id of the shown page, always page index plus firstId; the favourite button acts on
	 * it.
	 */
	int statusId;

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Intent intent = getIntent();
		// favouritemachw 0 picks the normal layout and any other value the favourite layout; the
		// same view ids are looked up below in either case.
		if (intent.getExtras().getInt("favouritemachw") == 0) {
			setContentView(R.layout.status_show);
		} else {
			setContentView(R.layout.favourite_status_show);
		}

		// Ad Code

		adConfig = new AdConfig(getBaseContext());
		// Any status other than ADMOB or STARTAPP loads no ads at all.
		if (adConfig.getAdStatus().equals("ADMOB")) {

			// Any exception while building the AdMob views is swallowed, leaving the screen
			// without ads.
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
						// Makes the banner's container visible once an ad has arrived.
						adLayout.setVisibility(View.VISIBLE);
					}
				});
				adView.loadAd(adRequest);
				
				// The interstitial reuses the banner's request and is shown as soon as it finishes
				// loading, so it appears over this screen shortly after it opens.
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

			// init runs before loadAd; the listener shows the ad as soon as it is received.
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
		displayWidth = getWindowManager().getDefaultDisplay()
				.getWidth();
		displayHeight = getWindowManager().getDefaultDisplay()
				.getHeight();

		this.counterView = ((TextView) findViewById(R.id.counter));
		this.whatsButton = ((Button) findViewById(R.id.whats));
		this.prevButton = ((Button) findViewById(R.id.prev));
		this.copyButton = ((Button) findViewById(R.id.copy));
		this.nextButton = ((Button) findViewById(R.id.next));
		this.randomButton=((Button) findViewById(R.id.button1));
		this.shareButton = ((Button) findViewById(R.id.btnshare));
		this.favButton=((Button) findViewById(R.id.fav));
		this.actionBar = getActionBar();
		this.actionBar.setDisplayHomeAsUpEnabled(true);
		this.actionBar.setTitle(Html
				.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
		// Read before the favourite queries below, which index tableNames with it.
		this.categoryIndex = intent.getExtras().getInt("whichopen");
		if (MainActivity.isMusicEnabledFor(getApplicationContext())) {
			MusicPlayer.resume(getApplicationContext());
		}

		// The hardware volume keys then adjust the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		
		// open the database
		 this.dbHelper = new DatabaseHelper(this);
		  // A failed prepareDatabase is only logged; openDatabase still runs, and the queries
		  // below go through the static DatabaseHelper.database field.
		  try {
			  dbHelper.prepareDatabase();
			} catch (IOException e) {
			  e.printStackTrace();
			}
		  DatabaseHelper.openDatabase();
		  
		  
		this.statusList = intent.getExtras().getStringArrayList("WHOLELIST");
		int index = intent.getExtras().getInt("MSG POSITION");
		firstId=intent.getExtras().getInt("favouriteni matakute");
		this.pager = ((ViewPager) findViewById(R.id.pager));
		this.pagerAdapter = new StatusPageAdapter(this, this.statusList);
		this.pager.setPageTransformer(true, new ZoomOutPageTransformer());
		this.pager.setAdapter(this.pagerAdapter);
		this.pager.setCurrentItem(index);
		// The counter is one-based: start index 0 in a list of 25 shows 1/25.
		this.counterView.setText(index + 1 + "/" + this.statusList.size());
		this.prevButton.setOnClickListener(this);
		this.nextButton.setOnClickListener(this);
		this.copyButton.setOnClickListener(this);
		this.whatsButton.setOnClickListener(this);
		this.randomButton.setOnClickListener(this);
		this.shareButton.setOnClickListener(this);
		this.favButton.setOnClickListener(this);
		this.position = index;
		// A single-item list hides both arrows, since index 0 is then both the first and the last
		// page.
		if (index >= this.statusList.size() - 1) {
			this.nextButton.setVisibility(View.INVISIBLE);
		}
		if (index <= 0) {
			this.prevButton.setVisibility(View.INVISIBLE);
		}

		// Example: firstId 101 and start index 4 give statusId 105, the row whose favourite flag
		// chooses the icon.
		statusId=index+firstId;
		// A matching row with favourite '0' means the status is not a favourite yet, so the unfav
		// drawable is shown; no match, including a missing row, shows fav.
		String helperquery="SELECT * FROM "+tableNames[categoryIndex] +" WHERE status_id='"+statusId+"' AND favourite='0'";
		Cursor cursor=DatabaseHelper.database.rawQuery(helperquery,null);
		Log.e("number jojojojo", ""+cursor.getCount());
		if(cursor.getCount()>0){
			favButton.setBackgroundResource(R.drawable.unfav);
		}
		else{
			
			favButton.setBackgroundResource(R.drawable.fav);
		}
		cursor.close();
		
		// Runs on every page change, whether it comes from a swipe, the arrow buttons or the
		// random button, so those handlers need not update statusId or the icon themselves.
		this.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			public void onPageSelected(int pageindex) {
				adCounter++;
				if (adCounter == adFrequency) {
					adCounter = 0;
				}

				counterView.setText(pageindex + 1 + "/" + statusList.size());
				statusId=pageindex+firstId;
				position = pageindex;
				if (position >= statusList.size() - 1) {
					nextButton.setVisibility(View.INVISIBLE);
				} else {
					nextButton.setVisibility(View.VISIBLE);
				}
				if (position <= 0) {
					pager.setCurrentItem(0);
					prevButton.setVisibility(View.INVISIBLE);
				} else {
					prevButton.setVisibility(View.VISIBLE);
				}
			
				// Same lookup as in onCreate, repeated so the icon follows the new page's flag.
				String helperquery="SELECT * FROM "+tableNames[categoryIndex] +" WHERE status_id='"+statusId+"' AND favourite='0'";
				Cursor cursor=DatabaseHelper.database.rawQuery(helperquery,null);
				Log.e("number jojojojo", ""+cursor.getCount());
				if(cursor.getCount()>0){
					favButton.setBackgroundResource(R.drawable.unfav);
				}
				else{
				
					favButton.setBackgroundResource(R.drawable.fav);
				}
				cursor.close();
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

		// A missing preference counts as playing, matching the default used when the item is
		// toggled.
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
		// The toggle stores the opposite of the flag it read, the state its icon now shows.
		switch (item.getItemId()) {

		case R.id.action_music:
			try {
				SharedPreferences pref2 = PreferenceManager
						.getDefaultSharedPreferences(this);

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
				// Decides whether to start or stop from MainActivity.isMusicEnabledFor, which is
				// called right after commit() has written the new flag.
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

	/**
	 * Each button is matched by identity against the fields set in onCreate.
	 */
	public void onClick(View view) {
		if (view == this.nextButton) {
			clickCount++;
			if (clickCount == clickLimit) {
				clickCount = 0;
			}
			this.prevButton.setVisibility(View.VISIBLE);
			// On the last page a next click only re-selects that page and hides next; otherwise
			// position advances by one and the page listener refreshes the counter and the
			// favourite icon.
			if (this.position >= this.statusList.size() - 1) {
				// already on last stage
				this.pager.setCurrentItem(this.statusList.size() - 1);
				this.nextButton.setVisibility(View.INVISIBLE);
			} else {
				this.position++;
				this.pager.setCurrentItem(this.position);
				if (this.position >= this.statusList.size() - 1) {
					this.nextButton.setVisibility(View.INVISIBLE);
				}
			}
		}
		if (view == this.prevButton) {
			clickCount++;
			if (clickCount == clickLimit) {
				clickCount = 0;
			}
			this.nextButton.setVisibility(View.VISIBLE);
			// Mirror of next: on page 0 the click leaves prev hidden, otherwise position steps
			// back by one.
			if (this.position <= 0) {
				// already on first stage
				this.pager.setCurrentItem(0);
				this.prevButton.setVisibility(View.INVISIBLE);
			} else {
				this.position--;
				this.pager.setCurrentItem(this.position);
				if (this.position <= 0) {
					this.prevButton.setVisibility(View.INVISIBLE);
				}
			}
		}
		// copy status
		if (view == this.copyButton) {
			// Copies the pager's current item rather than position, trimmed of surrounding
			// whitespace; the toast shows the literal text_copied.
			clickCount++;
			if (clickCount == clickLimit) {
				clickCount = 0;
			}
			((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
					.setText(this.statusList.get(this.pager.getCurrentItem())
							.toString().trim());
			// Clipboard Manager to paste text in global clipboard
			Toast.makeText(this, "text_copied", Toast.LENGTH_SHORT).show();
		}
		
		//add or remove favourite 
		
		if(view==favButton){
			// Toggles the flag for statusId: a row still at favourite '0' is set to '1' and shows
			// fav, otherwise any row at '1' is set back to '0' and shows unfav. These icons match
			// what the page listener shows for the new state.
			String helperquery="SELECT * FROM "+tableNames[categoryIndex]+" WHERE status_id='"+statusId+"' AND favourite='0'";
			Cursor cursor=DatabaseHelper.database.rawQuery(helperquery,null);
					Log.e("number jojojojo", ""+cursor.getCount());
					if(cursor.getCount()>0){
						favButton.setBackgroundResource(R.drawable.fav);
						String queryfavourite="UPDATE "+tableNames[categoryIndex]+" SET favourite='1' WHERE status_id='"+statusId+"' AND favourite='0'";
						DatabaseHelper.database.execSQL(queryfavourite);
						Toast.makeText(this, "Added to favourite", Toast.LENGTH_SHORT).show();
						
					}
					else{
						
						favButton.setBackgroundResource(R.drawable.unfav);
						String queryunfavourite="UPDATE "+tableNames[categoryIndex]+" SET favourite='0' WHERE status_id='"+statusId+"' AND favourite='1'";
						DatabaseHelper.database.execSQL(queryunfavourite);
						Toast.makeText(this, "Removed from favourite", Toast.LENGTH_SHORT).show();
					}
					cursor.close();
					
					
					
		}
		
			if (view == this.randomButton) {
				clickCount++;
				if (clickCount == clickLimit) {
					clickCount = 0;
				}
				int Min = 0;
				// Picks uniformly from 0..size-1: with 25 statuses Max is 24 and nextInt(25)
				// returns 0..24. The list must not be empty, because nextInt needs a positive
				// bound.
				int Max = this.statusList.size() - 1;
				Random generator = new Random();
				int number = generator.nextInt(Max - Min + 1) + Min;
				// Only the pager moves here; position and statusId are updated by the page-change
				// listener.
				this.pager.setCurrentItem(number);
			}
			
		if (view == this.shareButton) {

			// Option 0 appends a store line built from getPackageName(), and option 1 sends only
			// the status text; both start with a newline.
			final String[] options = {"Share with app link","Share without app link"};
			ArrayAdapter<String> data = new ArrayAdapter<String>(StatusShow.this,
					android.R.layout.select_dialog_item, options);
			AlertDialog.Builder builder = new AlertDialog.Builder(StatusShow.this);
			builder.setAdapter(data, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					Log.e("Selected Item", String.valueOf(which));
					if (which == 0) {

						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("text/plain");

						String sAux = "\n"
								+ StatusShow.this.statusList.get(StatusShow.this.pager
										.getCurrentItem()).toString()
								+ "\n\nFor More Status Install Below App\nhttps://play.google.com/store/apps/details?id="
								+ getPackageName();
						// Add data to the intent, the receiving app will decide
						// what to do with it.
						i.putExtra(Intent.EXTRA_TEXT, sAux);

						// The chooser lets the user pick any app that accepts plain text.
						startActivity(Intent.createChooser(i, "Choose One"));
					}
					if (which == 1) {

						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("text/plain");

						String sAux = "\n"
								+ StatusShow.this.statusList.get(StatusShow.this.pager
										.getCurrentItem()).toString();

						// Add data to the intent, the receiving app will decide
						// what to do with it.
						i.putExtra(Intent.EXTRA_TEXT, sAux);

						startActivity(Intent.createChooser(i, "Choose One"));

					}
				}
			});
			AlertDialog alert = builder.create();
			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();

			// Places the dialog from the top-left corner at a quarter of the width and a fifth of
			// the height; on a 1080x1920 display that is x 270 and y 384.
			wmlp.gravity = Gravity.TOP | Gravity.LEFT;
			wmlp.x = displayWidth / 4; // x position
			wmlp.y = displayHeight / 5; // y position

			alert.setCancelable(true);
			alert.setCanceledOnTouchOutside(true);
			alert.show();
		}

		// share whatts app
		if (view == this.whatsButton) {
			// Same two options as share, but each intent is limited to the com.whatsapp package
			// and the chooser is titled with the message text itself.
			final String[] options = {"Share with app link","Share without app link"};
			ArrayAdapter<String> data = new ArrayAdapter<String>(StatusShow.this,
					android.R.layout.select_dialog_item, options);
			AlertDialog.Builder builder = new AlertDialog.Builder(StatusShow.this);
			builder.setAdapter(data, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					Log.e("Selected Item", String.valueOf(which));
					if (which == 0) {

						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("text/plain");

						String sAux = "\n"
								+ StatusShow.this.statusList.get(StatusShow.this.pager
										.getCurrentItem()).toString()
								+ "\n\nFor More Status Install Below App\nhttps://play.google.com/store/apps/details?id="
								+ getPackageName();
						// Add data to the intent, the receiving app will decide
						// what to do with it.
						i.setPackage("com.whatsapp");
						i.putExtra(Intent.EXTRA_TEXT, sAux);

						startActivity(Intent.createChooser(i, sAux));
					}
					if (which == 1) {

						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("text/plain");

						String sAux = "\n"
								+ StatusShow.this.statusList.get(StatusShow.this.pager
										.getCurrentItem()).toString();

						// Add data to the intent, the receiving app will decide
						// what to do with it.
						i.setPackage("com.whatsapp");
						i.putExtra(Intent.EXTRA_TEXT, sAux);

						startActivity(Intent.createChooser(i, sAux));

					}
				}
			});
			AlertDialog alert = builder.create();
			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			WindowManager.LayoutParams wmlp = alert.getWindow().getAttributes();

			wmlp.gravity = Gravity.TOP | Gravity.LEFT;
			wmlp.x = displayWidth / 4; // x position
			wmlp.y = displayHeight / 5; // y position

			alert.setCancelable(true);
			alert.setCanceledOnTouchOutside(true);
			alert.show();

		}

	}

	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

	/**
	 * Pauses the shared player whenever this screen leaves the foreground; onResume restarts it
	 * only if the setting is on.
	 */
	protected void onPause() {
		super.onPause();
		MusicPlayer.pause();
	}

	protected void onResume() {
		super.onResume();
		// Rebuilds the menu so that onPrepareOptionsMenu reloads the music icon from the
		// preference, which another screen may have changed.
		invalidateOptionsMenu();

		if (MainActivity.isMusicEnabledFor(this.getApplicationContext())) {
			MusicPlayer.resume(this.getApplicationContext());
		}
	}
	
	  @Override
	  protected void onRestart() {
	    super.onRestart();
	  }
}
