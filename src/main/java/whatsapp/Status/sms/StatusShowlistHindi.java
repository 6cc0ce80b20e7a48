/*
 * Shows the status texts of one category from the hindi_status table and opens StatusShow for the
 * tapped entry. onCreate chooses an ad path from AdConfig's status string, sets up the action bar,
 * prepares and opens the database through DatabaseHelper, and reads the rows whose cat_id matches
 * the "MSG POSITION" int extra into two parallel lists. The options menu and the lifecycle methods
 * share the "isMusicPlaying" preference with MusicPlayer. onPrepareOptionsMenu draws the stored
 * state, a tap on the music item flips it, onPause pauses playback, and onResume redraws the menu
 * and resumes playback when MainActivity reports music enabled.
 */
package whatsapp.Status.sms;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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

public class StatusShowlistHindi extends Activity {


    DatabaseHelper dbHelper;
    ListView listView;
    /**
     * Column 2 of each row, in cursor order; an index here is the same as the list position and
     * the same as the index into statusIds.
     */
    ArrayList<String> statusTexts = new ArrayList<>();
    /**
     * Column 1 of each row, kept as strings; only the first entry is used, to derive firstId.
     */
    ArrayList<String> statusIds = new ArrayList<>();
    /**
     * Stays 0 when the category returned no rows, and that 0 is then sent with every tap.
     */
    int firstId;


    private ActionBar actionBar;
    /**
     * The flag as last read from preferences; it is re-read on every menu prepare and every
     * toggle, so it is never the source of truth.
     */
    boolean musicPlaying;

    /**
     * Created at construction and replaced in the STARTAPP branch of onCreate; in the other
     * branches this first instance is the one kept.
     */
    private StartAppAd startAppAd= new StartAppAd(this);
    AdConfig adConfig;

    /**
     * Assigned only in the ADMOB branch and stays null otherwise.
     */
    InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.second_fragment_listdisplay);

        // The slider is requested before the ad status is checked, so it appears whichever of the
        // two networks is configured.
        StartAppAd.showSlider(this);
        adConfig = new AdConfig(getBaseContext());
        // The status string is compared with "ADMOB" and then "STARTAPP"; any other value loads no
        // banner, interstitial or StartApp ad.
        if (adConfig.getAdStatus().equals("ADMOB")) {

            try {
                final AdView adView = new AdView(StatusShowlistHindi.this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AdUnitIds.bannerAdUnitId);
                final RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
                // The banner is added to mainLayout before it loads, but only the load callback
                // changes visibility.
                layout.addView(adView);
                final AdRequest adRequest = new AdRequest.Builder().build();

                adView.setAdListener(new AdListener() {

                    @Override
                    public final void onAdLoaded() {
                        // Sets the visibility of the whole mainLayout, not just the banner, once
                        // the banner reports it has loaded.
                        layout.setVisibility(View.VISIBLE);
                    }
                });

                adView.loadAd(adRequest);

                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
                // The same AdRequest built for the banner is reused for the interstitial.
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public final void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public final void onAdLoaded() {
                        // The interstitial shows itself as soon as it loads, with no user action;
                        // the isLoaded check guards the show call.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                });
            } catch (Exception e) {

            }
        } else if(adConfig.getAdStatus().equals("STARTAPP")) {
            // Replaces the instance made at field initialisation, so the listener below and showAd
            // act on this new object.
            startAppAd= new StartAppAd(this);
            StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");

            // A received ad is shown at once; a failure is only logged, and the list still loads
            // normally.
            startAppAd.loadAd(new AdEventListener() {

                @Override
                public void onReceiveAd(Ad ad) {
                    AdLogger.log("Ad received", "Ad received");
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    AdLogger.log("Not Loaded", "Not Loaded");
                }
            });
        }

        listView = (ListView)findViewById(R.id.listView1);
        this.actionBar = getActionBar();
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is parsed as HTML so that the font tag colours it white.
        this.actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
        dbHelper = new DatabaseHelper(this);

        // An IOException from prepareDatabase is only printed, so openDatabase and the query below
        // still run.
        try {
            dbHelper.prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        dbHelper.openDatabase();
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing extra queries category 0.
        int position=extras.getInt("MSG POSITION");

        // The category is compared as a quoted string; for example, position 3 becomes WHERE
        // cat_id='3'.
        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM hindi_status WHERE cat_id='" + position
                + "'", null);
        // Both lists are appended on each row, so they always end with the same length and order.
        while (cursor.moveToNext()) {
            statusIds.add(cursor.getString(1));
            statusTexts.add(cursor.getString(2));
        }
        cursor.close();

        // A category with no rows lists nothing; otherwise column 1 of the first row must parse
        // as an int.
        if (!statusIds.isEmpty()) firstId = Integer.parseInt(statusIds.get(0));


        // The adapter is given statusTexts, so a click position indexes straight into that list.
        ItemListAdapter adapter = new ItemListAdapter(this,statusTexts);
        listView.setAdapter(adapter);


        // This position parameter shadows the category position read above, so "MSG POSITION" sent
        // on a tap is the row index within this list, not the category.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(StatusShowlistHindi.this,StatusShow.class);

                intent.putExtra("item exact", statusTexts.get(position));
                intent.putExtra("MSG POSITION", position);
                // The full text list goes along with the tapped index, so StatusShow receives
                // every entry of the category.
                intent.putExtra("WHOLELIST", statusTexts);
                intent.putExtra("favouritemachw", 0);
                // firstId is the same for every tap because it comes from the first row only.
                intent.putExtra("favouriteni matakute", firstId);
                // This list sends 1; the Telugu and shayari lists send 6 and 4 under the same key.
                intent.putExtra("whichopen", 1);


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
        // The item comes from the actionbar_button menu; a flag that was never stored reads as
        // true, so the icon then shows music on.
        MenuItem item = menu.findItem(R.id.action_music);
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        musicPlaying  = pref.getBoolean("isMusicPlaying",true);
        if (musicPlaying){
            item.setIcon(R.drawable.music_on);
        }
        else {
            item.setIcon(R.drawable.music_off);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // This ID represents the Home or Up button. In the case of this
                // activity, the Up button is shown.
                finish();
                return true;

            // A tap sets the icon opposite to the stored flag. It then stores that opposite
            // and starts or stops the player based on MainActivity's check.
            case R.id.action_music:
                try {
                    final SharedPreferences pref = PreferenceManager
                            .getDefaultSharedPreferences(this);
                    musicPlaying = pref.getBoolean("isMusicPlaying", true);

                    if (musicPlaying){item.setIcon(R.drawable.music_off);}
                    else {item.setIcon(R.drawable.music_on);}

                    // commit() writes synchronously, so the flipped flag is stored before
                    // MainActivity.isMusicEnabledFor is consulted on the next line.
                    PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext())
                            .edit()
                            .putBoolean("isMusicPlaying", !musicPlaying).commit();
                    if (MainActivity.isMusicEnabledFor(getApplicationContext()))
                        MusicPlayer.start(getApplicationContext());
                    else
                        MusicPlayer.stop();

                    // The checked state is toggled separately from the icon, which was already set
                    // from the flag read before the flip.
                    item.setChecked(!item.isChecked());
                }
                catch (Exception e){}
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }


    @Override
    protected void onPause() {  
        super.onPause();
        // Runs on every pause, including when StatusShow opens on top of this list.
        MusicPlayer.pause();  
    }

    @Override
    protected void onResume() {  
        super.onResume();
        // Invalidating makes onPrepareOptionsMenu run again, so the icon matches a flag that
        // another screen changed while this one was hidden.
        invalidateOptionsMenu();
        // Unlike the Telugu and shayari lists, this one resumes music only here, not also in
        // onCreate.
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
