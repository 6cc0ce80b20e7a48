// Stand-in for the StartApp SDK (not served by any registry here). There is no network: init,
// showSlider and showAd only record that they ran, and a load succeeds at once.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

	public static String appId;
	public static int slidersShown;
	public int timesShown;

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
		StartAppAd.appId = appId;
	}

	public static void showSlider(Activity activity) {
		slidersShown++;
	}

	public void loadAd(AdEventListener listener) {
		listener.onReceiveAd(new Ad());
	}

	public void showAd() {
		timesShown++;
	}
}
