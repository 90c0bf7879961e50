/*
 * Makes a bundled SQLite file from the assets available as the app's database file and keeps an
 * open handle to it in a static field. The constructor sets the static databasePath that
 * copyDatabase uses, so the helper must be built first. ShayariListActivity then opens the copied
 * file directly and stores it in database, which close() shuts together with the helper's own
 * connection.
 */
package app.ui.components;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShayariDatabaseHelper extends SQLiteOpenHelper {
    public Context context;
    public static String databasePath;

    public static SQLiteDatabase database;

    public ShayariDatabaseHelper(Context context) {
        // The version is 1 and onCreate and onUpgrade are empty, so the schema comes entirely from
        // the copied asset.
        super(context, "dardshayri.sqlite", null, 1);
        this.context = context;
        // Static and overwritten on every construction: the context's databases folder, ending with
        // a slash so the file name can be appended.
        databasePath = new StringBuilder(context.getDatabasePath("dardshayri.sqlite").getParent()).append("/").toString();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int i, int i2) {
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    public void copyDatabase() throws IOException {

        if (!new File(databasePath + "dardshayri.sqlite").exists()) {
            // Opening the helper's database creates the databases folder and a file at this same
            // path, so the output stream has a directory to write into; the copy then overwrites
            // that file.
            getWritableDatabase();
            InputStream open = this.context.getAssets().open("dardshayri.sqlite");
            OutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(databasePath + "dardshayri.sqlite");
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = open.read(bArr);
                    // read returns -1 at the end of the stream; a count of 0 also ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                // Both streams are closed even when the copy fails part way.
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                open.close();
            }
        }
    }
}
