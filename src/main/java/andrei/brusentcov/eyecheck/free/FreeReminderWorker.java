/*
 * Gives the reminder worker a subclass in this package that adds nothing and passes WorkManager's
 * context and parameters straight to it.
 */
package andrei.brusentcov.eyecheck.free;

import andrei.brusentcov.eyechecknew.free.ui.reminder.ReminderWorker;

import android.content.Context;

import androidx.work.WorkerParameters;

public class FreeReminderWorker extends ReminderWorker {

    public FreeReminderWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }
}
