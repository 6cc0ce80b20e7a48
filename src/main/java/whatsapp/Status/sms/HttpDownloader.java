/*
 * Fetches a URL with a plain GET and returns the response body as text, asking again a limited
 * number of times while the body is blank. Failures come back as return values instead of
 * exceptions: an empty string when the connection cannot be opened, and "-1" for errors while
 * reading.
 */
package whatsapp.Status.sms;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpDownloader {

	static String downloadPage(String address, int tryCount) throws IOException {
		try {

			HttpURLConnection con;
			
			try {
				
					URL url = new URL(address);
					
					con = (HttpURLConnection) url.openConnection();
					con.setRequestMethod("GET");
					con.setDoInput(true);
					con.setDoOutput(false);
					con.connect();
					

			} catch (IOException e) {
				Log.e("IOException : ", e.toString());
				// A connect failure returns "" at once, without using any remaining tries.
				return "";

			}

			BufferedReader reader = new BufferedReader(
					new InputStreamReader(con.getInputStream()));

			StringBuffer buffer = new StringBuffer();
			int read;
			// The body is read in 1000-char chunks until read reports no more data.
			char[] chars = new char[1000];

			while ((read = reader.read(chars)) > 0)
				buffer.append(new String(chars, 0, read));

			reader.close();
			String s = buffer.toString();

			// Retry while attempts remain and the response is empty
			if (tryCount > 0) { 
				// With tryCount 2, a blank body leads to at most two further requests, and the
				// last one is returned even if it is also blank.
				if (s == null || s.trim().equals("")) {
					s =  downloadPage(address, tryCount - 1);
				}
			}
			return s;

		} catch (Exception e) {
			Log.e("HTTP Process Error 2 :", "" + e.toString());
			return "-1";
		}
	}

}
