/*
 * Opens or creates the results.db database at version 1 and creates its RESULTS table the first
 * time the database is created.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The vision test results: the RESULTS table, one row per finished test. */
public final class ResultsDbHelper extends SQLiteOpenHelper {
    public ResultsDbHelper(Context context) {
        super(context, "results.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // DATE holds an integer (StartApp writes epoch milliseconds there), and IS_USER_INPUT
        // holds a boolean stored as 0 or 1.
        db.execSQL("CREATE TABLE RESULTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, DATE INTEGER, LEFT INTEGER, RIGHT INTEGER, IS_USER_INPUT INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
