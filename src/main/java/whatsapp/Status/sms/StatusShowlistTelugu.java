/*
 * Shows the status texts of one category from the telugu_status table and opens StatusShow for the
 * tapped entry. onCreate sets up ads according to AdConfig, resumes music and routes the volume
 * keys to the music stream, then opens the database through DatabaseHelper. It fills two parallel
 * lists from the rows whose cat_id matches the "MSG POSITION" int extra. Music state is held in
 * the "isMusicPlaying" preference. The options menu reads and flips that preference, onPause
 * pauses MusicPlayer, and onResume redraws the menu and resumes playback when MainActivity reports
 * music enabled.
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

public class StatusShowlistTelugu extends Activity{


    DatabaseHelper dbHelper;
    ListView listView;
    /**
     * Column 2 of each row, in cursor order; it feeds the adapter, and each click position indexes
     * it.
     */
    ArrayList<String> statusTexts = new ArrayList<>();
    /**
     * Column 1 of each row, kept as strings; only the first entry is read, to derive firstId.
     */
    ArrayList<String> statusIds = new ArrayList<>();
    /**
     * Stays 0 when the category has no rows.
     */
    int firstId;

    private ActionBar actionBar;
    /**
     * A copy of the preference, refreshed whenever the menu is prepared or toggled.
     */
    boolean musicPlaying;

    /**
     * Replaced in the STARTAPP branch; when any other status is configured, this initial instance
     * is never loaded.
     */
    private StartAppAd startAppAd= new StartAppAd(this);
    AdConfig adConfig;

    /**
     * Set only in the ADMOB branch; it is null otherwise.
     */
    InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.second_fragment_listdisplay);

        // The slider is requested for every ad status, before the ADMOB or STARTAPP check.
        StartAppAd.showSlider(this);
        adConfig = new AdConfig(getBaseContext());
        // Only the exact strings "ADMOB" and "STARTAPP" start an ad load; any other status skips
        // both branches.
        if (adConfig.getAdStatus().equals("ADMOB")) {

            try {
                final AdView adView = new AdView(StatusShowlistTelugu.this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(AdUnitIds.bannerAdUnitId);
                final RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
                // The banner joins mainLayout before loading, and the layout is made visible only
                // from the load callback.
                layout.addView(adView);
                final AdRequest adRequest = new AdRequest.Builder().build();

                adView.setAdListener(new AdListener() {

                    @Override
                    public final void onAdLoaded() {
                        // Makes the whole mainLayout visible once the banner loads.
                        layout.setVisibility(View.VISIBLE);
                    }
                });

                adView.loadAd(adRequest);

                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
                // The interstitial reuses the banner's AdRequest.
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public final void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public final void onAdLoaded() {
                        // The interstitial is shown as soon as it loads; a failed load does
                        // nothing.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                });
            } catch (Exception e) {

            }
        } else if(adConfig.getAdStatus().equals("STARTAPP")) {
            // From here on the field refers to this new instance, which the callback below then
            // shows.
            startAppAd= new StartAppAd(this);
            StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");

            // A received ad is shown immediately; a failure is only logged.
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

        //******Music
        if (MainActivity.isMusicEnabledFor(getApplicationContext())) {
            // Because onResume makes the same call, resume runs twice on a first start: once here
            // and once when the activity resumes.
            MusicPlayer.resume(getApplicationContext());
        }
        // While this activity is in front, the hardware volume keys adjust the music stream rather
        // than the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        //******Music

        this.actionBar = getActionBar();
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        // HTML parsing gives the title its white font colour.
        this.actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Whatsapp Status</font>"));
        dbHelper = new DatabaseHelper(this);

        // A failed prepareDatabase is only printed, so the code still goes on to open and query
        // the database.
        try {
            dbHelper.prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        dbHelper.openDatabase();
        Bundle extras = getIntent().getExtras();
        // A missing extra reads as 0, which then queries category 0.
        int position=extras.getInt("MSG POSITION");

        // The int is quoted as a string; for example, position 5 gives WHERE cat_id='5'.
        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM telugu_status WHERE cat_id='" + position
                + "'", null);
        // Each row adds one entry to each list, so both lists stay equal in length and aligned.
        while (cursor.moveToNext()) {
            statusIds.add(cursor.getString(1));
            statusTexts.add(cursor.getString(2));
        }
        cursor.close();

        // A category with no rows lists nothing; otherwise column 1 of the first row must parse
        // as an int.
        if (!statusIds.isEmpty()) firstId = Integer.parseInt(statusIds.get(0));

        ItemListAdapter adapter = new ItemListAdapter(this,statusTexts);
        listView.setAdapter(adapter);

        // The lambda's position shadows the category read in onCreate; what is sent as "MSG
        // POSITION" is the tapped row.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(StatusShowlistTelugu.this,StatusShow.class);

                intent.putExtra("item exact", statusTexts.get(position));
                intent.putExtra("MSG POSITION", position);
                // The whole list of texts is sent along with the index of the tapped one.
                intent.putExtra("WHOLELIST", statusTexts);
                intent.putExtra("favouritemachw", 0);
                // firstId is the first row's id, identical for every item tapped in this list.
                intent.putExtra("favouriteni matakute", firstId);
                // This list sends 6; the Hindi status and shayari lists send 1 and 4.
                intent.putExtra("whichopen", 6);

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
        // A flag that was never stored defaults to true, so the icon then shows music on.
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

                    // commit() is synchronous, so the flipped value is already saved when
                    // MainActivity.isMusicEnabledFor is checked.
                    PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext())
                            .edit()
                            .putBoolean("isMusicPlaying", !musicPlaying).commit();
                    if (MainActivity.isMusicEnabledFor(getApplicationContext()))
                        MusicPlayer.start(getApplicationContext());
                    else
                        MusicPlayer.stop();

                    // The checked state flips independently of the icon chosen above.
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
        // Pauses on every onPause, including when StatusShow is opened from this list.
        MusicPlayer.pause();  
    }

    @Override
    protected void onResume() {  
        super.onResume();
        // Invalidating forces onPrepareOptionsMenu to run again, so the icon reflects changes made
        // on other screens.
        invalidateOptionsMenu();
        //******Music
        if (MainActivity.isMusicEnabledFor(getApplicationContext())) {
            MusicPlayer.resume(getApplicationContext());
        }
        //*******Music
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
