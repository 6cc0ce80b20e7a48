/*
 * Checks which ad set-up a list screen builds for each stored ad status. screenWithAdStatus stores
 * the status, opens section 0 on category 2 and runs pending main-thread work; the other helpers
 * then read the ad layout, the screen's interstitialAd field and its StartAppAd show count.
 */
package whatsapp.Status.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The ad set-up that the stored ad status picks, on a list screen that shares it. */
public class AdsTest extends AppTestBase {

	static StatusShowlistEnglish screenWithAdStatus(String status) {
		// A null status writes nothing, so the preference stays as a fresh install has it.
		if (status != null) {
			new AdConfig(RuntimeEnvironment.getApplication()).setAdStatus(status);
		}
		// Cleared first, so a value seen afterwards can only come from this screen's
		// StartAppAd.init call.
		StartAppAd.appId = null;
		StatusShowlistEnglish screen = (StatusShowlistEnglish) listScreen(0, 2);
		// Runs the onAdLoaded callbacks that AdView and InterstitialAd post from loadAd, so any ad
		// code that waits for a load has run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(texts(0, 2), shown(listView(screen)));
		return screen;
	}

	static RelativeLayout adLayout(StatusShowlistEnglish screen) {
		return (RelativeLayout) screen.findViewById(R.id.mainLayout);
	}

	static int startAppAdsShown(StatusShowlistEnglish screen) {
		// Reads the private field by its name; timesShown counts that instance's showAd calls.
		StartAppAd ad = ReflectionHelpers.getField(screen, "startAppAd");
		return ad.timesShown;
	}

	@Test
	public void admobAddsTheBannerAndShowsTheInterstitial() {
		StatusShowlistEnglish screen = screenWithAdStatus("ADMOB");

		assertTrue(adLayout(screen).getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, adLayout(screen).getVisibility());
		assertEquals(1, screen.interstitialAd.timesShown);
		assertEquals(0, startAppAdsShown(screen));
	}

	@Test
	public void startAppInitsLoadsAndShowsItsAd() {
		StatusShowlistEnglish screen = screenWithAdStatus("STARTAPP");

		assertEquals("YOUR_STARTAPP_APP_ID", StartAppAd.appId);
		assertEquals(1, startAppAdsShown(screen));
		assertEquals(0, adLayout(screen).getChildCount());
		assertNull(screen.interstitialAd);
	}

	@Test
	public void noAdStatusShowsNoAd() {
		StatusShowlistEnglish screen = screenWithAdStatus(null);

		assertNull(StartAppAd.appId);
		assertEquals(0, startAppAdsShown(screen));
		assertEquals(0, adLayout(screen).getChildCount());
		assertEquals(View.GONE, adLayout(screen).getVisibility());
		assertNull(screen.interstitialAd);
	}
}
