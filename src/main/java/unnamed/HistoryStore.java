package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/** Reads the saved tests from the RESULTS table that the vision test writes. */
public final class HistoryStore {
    private final Context context;

    public HistoryStore(Context context) {
        this.context = context;
    }

    /** At most limit records, newest first. */
    public ArrayList<HistoryRecord> loadLatest(int limit) {
        ArrayList<HistoryRecord> records = new ArrayList<>();
        try (ResultsDbHelper helper = new ResultsDbHelper(context);
             Cursor cursor = helper.getReadableDatabase().rawQuery(
                     "SELECT DATE, LEFT, RIGHT FROM RESULTS ORDER BY DATE DESC LIMIT ?", new String[] {String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                records.add(new HistoryRecord(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2)));
            }
        }
        return records;
    }
}
