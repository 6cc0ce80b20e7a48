package whatsapp.Status.sms;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Does nothing while enabled is false. Writing to the file additionally needs fileLoggingEnabled.
 */
public final class AdLogger {
	
	private static String tag = "Whatsapp Status";
	// Enables or disables logging
	private static boolean enabled = false ;
	// Flag to enable logs to file
	private static boolean fileLoggingEnabled = false;

	public static void log(String header, String str)
	{
		if (enabled) {
			Log.e(header, str);
			// If the flag is set true logs will be written to a file on SD card
			if (fileLoggingEnabled) {
				File file = new File("/sdcard/debug_WhatsappStatus.txt");
				try {
					if (!file.exists()) {
						file.createNewFile();
					}
					// Opens in append mode. Each call adds only str plus a dashed separator; the
					// header is not written to the file.
					FileOutputStream fos = new FileOutputStream(file, true);
					fos.write((str + "\n--------------------------------\n")
							.getBytes());
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		}

	}


}
