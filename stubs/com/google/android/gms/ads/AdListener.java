// Stand-in for the Google Mobile Ads SDK (no ad service is run here): onAdLoaded() is told when an
// ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
