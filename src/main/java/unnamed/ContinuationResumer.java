/*
 * Wraps a continuation so that onCancelled resumes it normally with Unit rather than failing it;
 * isCancellable reports false to the ContinuationHandler base.
 */
package unnamed;

public final class ContinuationResumer extends ContinuationHandler {

    public final CancellableContinuation continuation;

    public ContinuationResumer(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
