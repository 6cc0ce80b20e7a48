// Stand-in for the Google Mobile Ads SDK (not served by any registry here), under the names the app
// calls: a() is told when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void a() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
