/*
 * Holds the static ad unit ids and app title that activities such as favourite read directly.
 */
package whatsapp.Status.sms;

import android.app.Application;

	public final class AdUnitIds extends Application
	{
		
		public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
		public static String interstitialAdUnitId ="YOUR_INTERSTITIAL_AD_UNIT_ID";
		
		public static String appTitle = "Status Hub";

	}
