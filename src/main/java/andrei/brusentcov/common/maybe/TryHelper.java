/*
 * Retries an Act up to times attempts, returning true at the first that doesn't throw and false if
 * all throw or times is zero or less.
 */
package andrei.brusentcov.common.maybe;

public class TryHelper {

	private final Act Action;

	public TryHelper(Act action) {
		this.Action = action;
	}

	public boolean TryExecute(int times) {
		boolean result = false;

		for (int i = 0; i < times; i++) {
			try {
				Action.Run();
				result = true;
				break;
			} catch (Throwable e) {
				// failed attempt, try again
			}
		}

		return result;
	}

	public boolean TryExecuteLog(int times, int delayBase) {
		boolean result = false;

		for (int i = 0; i < times; i++) {
			try {
				Action.Run();
				result = true;
				break;
			} catch (Throwable e) {
				try {

					// Linear backoff: with delayBase 100, waits 100, 200, 300 ms after failures
					// one to three, also after the last.
					Thread.sleep((i + 1) * delayBase);

				} catch (InterruptedException e1) {
					// An interrupt stops retrying and returns false.
					break;
				}
			}
		}

		return result;
	}

}
