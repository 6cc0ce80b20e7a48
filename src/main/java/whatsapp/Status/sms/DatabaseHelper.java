/*
 * Keeps a prebuilt SQLite file, wb_db.sqlite, in the app assets and copies it into place the first
 * time it is missing. Callers run prepareDatabase, then openDatabase, then query the static
 * database handle shared by every screen. onCreate and onUpgrade do nothing, so all tables and
 * rows come from the copied file.
 */
package whatsapp.Status.sms;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DatabaseHelper extends SQLiteOpenHelper {
	private static String databasePath = "/data/data/whatsapp.Status.sms/databases/";
	private static final String databaseName = "wb_db.sqlite";
	private static final int databaseVersion = 1;
	public Context context;
	static SQLiteDatabase database;

	public DatabaseHelper(final Context context) {
		super(context, databaseName, null, databaseVersion);
		this.context = context;
	}

	public final void prepareDatabase() throws IOException {

		final File dbFile = new File(databasePath + databaseName);

		if (!dbFile.exists()) {
			// Opening through SQLiteOpenHelper first can create the databases folder that the
			// FileOutputStream below writes into. The copy then writes the asset bytes to the
			// fixed path.
			this.getWritableDatabase();
			copyDatabaseFromAssets();
		}
	}

	private void copyDatabaseFromAssets() throws IOException {
		final InputStream inputStream = context.getAssets().open(databaseName);
		final String outFileName = databasePath + databaseName;
		final OutputStream outputStream = new FileOutputStream(outFileName);
		final byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream. A 2500-byte asset is written as chunks of 1024, 1024
		// and 452 bytes.
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		outputStream.flush();
		outputStream.close();
		inputStream.close();
	}

	public static void openDatabase() throws SQLException {
		// Sets the static handle shared by every screen that uses this helper, closing the one it
		// replaces.
		if (database != null) {
			database.close();
		}
		// Opened straight from the path rather than through getWritableDatabase, so this handle is
		// separate from the helper's own.
		database = SQLiteDatabase.openDatabase(databasePath	+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public final synchronized void close() {
		// Also closes the shared static handle, which every screen querying
		// DatabaseHelper.database depends on.
		if (database != null) {
			database.close();
		}
		super.close();
	}

	@Override
	public final void onCreate(final SQLiteDatabase database) {

	}

	@Override
	public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {

	}
}
