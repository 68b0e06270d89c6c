/*
 * Continuation object for ConstraintTrackingWorker.c: it holds the resumed value, label bits and
 * intermediate state, then calls back into c with itself.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingContinuation extends SuspendContinuation {

    public WorkerHandle resultContinuation;

    public Object suspendResult;

    public int labelBits;

    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingContinuation(ConstraintTrackingWorker worker, SuspendContinuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        suspendResult = result;
        // Bit 31 of labelBits is set before c runs again, so c sees this object already carrying
        // the new result.
        labelBits |= 0x80000000;
        return ConstraintTrackingWorker.c(worker, this);
    }

}
