/*
 * Holds the state of a suspending call on owner. The fields keep values across suspension points.
 * On resumption, the result is stored and owner.execute is called again with this continuation.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendOwner owner;
    public SuspendOwner receiver;
    public FrameHolder frameOwner;
    public NextState nextState;
    public Object pendingValue;
    public ScopeHandle scope;

    public SuspendingContinuation(SuspendOwner owner, ContinuationCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption before re-entering the suspending method
        this.label |= Integer.MIN_VALUE;
        this.owner.execute(null, this);
        // The suspended marker is returned whatever execute did inside the call.
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
