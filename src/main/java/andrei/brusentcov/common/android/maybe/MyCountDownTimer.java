package andrei.brusentcov.common.android.maybe;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with callbacks on every tick.
 */
public abstract class MyCountDownTimer {
	/**
	 * Elapsed realtime millis when the countdown should stop.
	 */
	private long mStopTimeInFuture;

	private boolean mCancelled = false;

	/**
	 * @param millisInFuture
	 *            The number of millis in the future until the onFinished()
	 *            method is called.
	 * @param countDownInterval
	 *            The interval along the way to receive onTick() callbacks.
	 */
	public MyCountDownTimer(long millisInFuture, long countDownInterval) {
		mMillisInFuture = millisInFuture;
		mCountdownInterval = countDownInterval;
	}

	/**
	 * Cancel the countdown.
	 */
	public final void cancel() {
		// Drops any queued tick. The flag also stops onTick and rescheduling if a message is
		// already being handled.
		mHandler.removeCallbacksAndMessages(null);
		mCancelled = true;
	}

	/**
	 * Start the countdown.
	 */
	public final synchronized MyCountDownTimer start() {
		// A duration of zero or less calls onFinish at once, on the calling thread, with no ticks.
		if (mMillisInFuture <= 0) {
			onFinish();
		} else {
			// The stop time is on the elapsedRealtime clock, so changes to the wall clock do not
			// shift it.
			mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
			mHandler.sendMessage(mHandler.obtainMessage(MSG));
			mCancelled = false;
		}
		return this;
	}

	/**
	 * Callback fired on regular interval.
	 * 
	 * @param millisUntilFinished
	 *            The amount of time until finished.
	 */
	public abstract void onTick(long millisUntilFinished);

	/**
	 * Callback fired when the time is up.
	 */
	public abstract void onFinish();

	private static final int MSG = 1;

	// handles counting down
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			synchronized (MyCountDownTimer.this) {
				final long millisLeft = mStopTimeInFuture
						- SystemClock.elapsedRealtime();

				if (millisLeft <= 0) {
					onFinish();
				} else if (millisLeft < mCountdownInterval) {
					// no tick, just delay until done
					sendMessageDelayed(obtainMessage(MSG), millisLeft);
				} else {
					// With interval 1000: if onTick takes 300 ms the delay is 700. If it takes
					// 2300 ms the delay is -1300, and adding 1000 twice gives 700, so two ticks
					// are skipped.
					long lastTickStart = SystemClock.elapsedRealtime();
					if (!mCancelled) {
						onTick(millisLeft);
					}

					// take into account user's onTick taking time to execute
					long delay = lastTickStart + mCountdownInterval
							- SystemClock.elapsedRealtime();

					// special case: user's onTick took more than interval to
					// complete, skip to next interval
					while (delay < 0)
						delay += mCountdownInterval;

					if (!mCancelled) {
						sendMessageDelayed(obtainMessage(MSG), delay);
					}
				}
			}
		}
	};

	private final long mCountdownInterval;
	private final long mMillisInFuture;
}
