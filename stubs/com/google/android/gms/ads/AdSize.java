// Stand-in for the Google Mobile Ads SDK (not served by any registry here): g is the banner size.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize g = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
