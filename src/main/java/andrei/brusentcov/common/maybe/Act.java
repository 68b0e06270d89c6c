package andrei.brusentcov.common.maybe;

/**
 * An action that TryHelper runs and retries.
 */
public interface Act {
	void Run() throws Throwable;
}
