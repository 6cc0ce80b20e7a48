/*
 * Wraps the app's default SharedPreferences to save the ad network choice as a string and an email
 * flag. Each setter writes synchronously with commit.
 */
package whatsapp.Status.sms;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AdConfig
{

	private String keyIsFirst = "isFirst";
	private String keyIsSecond = "isSecond";
		String keySendEmail = "sendemail";
	SharedPreferences prefs;
	private String keyAdStatus = "adStatus";

	public AdConfig(Context context) {
		        prefs = PreferenceManager.getDefaultSharedPreferences(context);					
	}
	
	/**
	 * Returns the empty string when no status was saved, so comparisons against a network name are
	 * simply false.
	 */
	public String getAdStatus(){	    
		return prefs.getString(keyAdStatus, ""); 
	 }
	 public void setSendEmail(Boolean value) {
		 prefs.edit().putBoolean(keySendEmail, value).commit(); }
	
	 public void setAdStatus(String value) {
		 prefs.edit().putString(keyAdStatus, value).commit(); 
	 }

}
