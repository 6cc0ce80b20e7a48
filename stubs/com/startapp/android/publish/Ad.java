// Stand-in for the StartApp SDK (not served by any registry here): the ad handed to a listener.
package com.startapp.android.publish;

public class Ad {
}
