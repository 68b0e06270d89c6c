/*
 * Runs a value supplier for a completer. If the shared cancellation flag is not set, the
 * supplier's result goes to the completer's set method, and any Throwable it throws goes to
 * setException instead. The kind value picks a switch branch, and both branches take the same
 * steps.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackTask implements java.lang.Runnable {
    public final int kind;
    public final AtomicBoolean cancelled;
    public final FutureCompleter callback;
    public final ValueFactory supplier;

    public CallbackTask(AtomicBoolean cancelled, FutureCompleter callback, ValueFactory supplier, int kind) {
        this.kind = kind;
        this.cancelled = cancelled;
        this.callback = callback;
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The flag is read only once, before create is called, so a cancellation set while
                // the supplier runs does not stop the result from being delivered.
                if (!this.cancelled.get()) {
                    try {
                        this.callback.set(this.supplier.create());
                    } catch (Throwable error) {
                        this.callback.setException(error);
                    }
                }
                return;
            default:
                if (!this.cancelled.get()) {
                    try {
                        this.callback.set(this.supplier.create());
                    } catch (Throwable error) {
                        this.callback.setException(error);
                    }
                }
                return;
        }
    }
}
