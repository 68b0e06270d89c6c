package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class OrdinalSuffixes {
    /** English ordinal suffix of a day: 1st, 2nd, 3rd, 4th, 11th, 12th, 13th, 21st, 22nd, 31st. */
    public static String of(int number) {
        int lastTwo = number % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        switch (number % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /** Asks with a yes/no dialog; only yes runs the action. */
    public static void showConfirmDialog(Context context, Runnable action, int titleRes, int messageRes) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> action.run())
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
