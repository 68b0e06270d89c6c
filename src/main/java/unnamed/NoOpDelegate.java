/*
 * Delegate that only carries the version and the two hash strings passed to BaseDelegate. Every
 * lifecycle callback, from onBegin through onCreateResult, throws IllegalStateException, so any
 * call into it from a session fails at once.
 */
package unnamed;

public final class NoOpDelegate extends BaseDelegate {
    @Override
    public final void onBegin(Session session) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPause(Session session) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onResume(Session session) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onSuspend(Session session) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onCancel(Session session) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onEnd(Session session) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final CreateResult onCreateResult(Session session) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * The constructor is the only usable member; it forwards all three arguments unchanged to
     * BaseDelegate.
     */
    public NoOpDelegate(int version, String hash, String legacyHash) {
        super(version, hash, legacyHash);
    }
}
