/*
 * Countdown that calls onTick roughly every interval and onFinish once time is up, driven by
 * messages to a Handler. start records an end time from the elapsed-realtime clock and posts the
 * first message at once, so the first tick comes immediately. Each message recomputes the time
 * left from that end time, so late delivery does not add drift. cancel removes pending messages
 * and sets a flag that stops further ticks and rescheduling.
 */
package andrei.brusentcov.eyecheck.logic;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class MyCountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    /**
     * Elapsed-realtime deadline set by start; this clock does not jump when the wall clock
     * changes.
     */
    private long mStopTimeInFuture;
    private boolean mCancelled = false;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }
    
    public final void cancel() {
        mHandler.removeMessages(MSG);
        mCancelled = true;        
    }
    
    public abstract void onTick(long millisUntilFinished);
    
    public abstract void onFinish();
    
    public synchronized final MyCountDownTimer start() {
    	
        // A zero or negative duration finishes at once, on the caller's thread, without posting
        // any message.
        if (mMillisInFuture <= 0) {
            onFinish();
        } else {
	        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
	        mHandler.sendMessage(mHandler.obtainMessage(MSG));
	        // Cleared so a cancelled timer can be started again.
	        mCancelled = false;
        }
        return this;
    }
    
    
    private static final int MSG = 1;
    
    
    // handles counting down
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (MyCountDownTimer.this) {
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    if (!mCancelled)
                    	onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;

                    if (!mCancelled)
                    	sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
