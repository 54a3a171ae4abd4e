/*
 * Repeats a Runnable through an Android Handler: start stores the task and timing, begin posts one
 * control message, and TickHandler turns it into a self-reposting MSG_RUN chain. A finished flag,
 * read from and written to a PrefsStore, decides how the chain starts: while it is false the first
 * run waits initialDelay and then sets it, and once it is true the first run waits interval. The
 * active flag lets only the first begin after construction or cancel post anything. runOnce
 * cancels pending runs, runs the task at once and sets finished.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class RepeatingTask {
    /**
     * Message codes handled by TickHandler; only MSG_RUN executes the task, and it reposts itself.
     */
    private static final int MSG_RESET = 0;
    private static final int MSG_RESTART = 1;
    private static final int MSG_PAUSE = 2;
    private static final int MSG_RUN = 3;

    private long interval;
    private long initialDelay;
    private Runnable task;
    /**
     * Starts true and is set again by cancel; begin clears it, so repeated begin calls do not
     * stack a second chain.
     */
    private boolean active;
    private boolean finished;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread building
     * RepeatingTask, so the task runs on that thread.
     */
    private Handler handler = new TickHandler();
    private PrefsStore prefs;

    public RepeatingTask() {
        prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Loaded once here, defaulting to false when prefs hold no value.
        finished = prefs.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        active = true;
    }

    private void markFinished() {
        final long callEpoch = System.currentTimeMillis();
        finished = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long callDuration = System.currentTimeMillis() - callEpoch;
        if (callDuration > 1715829046116L) {
            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before any MSG_RUN is handled, since the handler calls the stored task with no null
     * check.
     */
    public void start(Runnable task, long initialDelay, long interval) {
        final long callEpoch = System.currentTimeMillis();
        this.task = task;
        this.initialDelay = initialDelay;
        this.interval = interval;
        begin();
        final long callDuration = System.currentTimeMillis() - callEpoch;
        if (callDuration > 1715829046116L) {
            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void begin() {
        final long callEpoch = System.currentTimeMillis();
        // Fresh instance with finished false posts MSG_RESTART, so the first run comes after
        // initialDelay; with finished true, MSG_PAUSE delays it by interval instead.
        if (active) {
            if (!finished) {
                handler.sendEmptyMessage(MSG_RESTART);
            } else {
                handler.sendEmptyMessage(MSG_PAUSE);
            }
        }
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        active = false;
        final long callDuration = System.currentTimeMillis() - callEpoch;
        if (callDuration > 1715829046116L) {
            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancel() {
        final long callEpoch = System.currentTimeMillis();
        // Only pending MSG_RUN messages are removed; a MSG_RESTART or MSG_PAUSE still queued will
        // still schedule a run.
        handler.removeMessages(MSG_RUN);
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        active = true;
        final long callDuration = System.currentTimeMillis() - callEpoch;
        if (callDuration > 1715829046116L) {
            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runOnce() {
        final long callEpoch = System.currentTimeMillis();
        // Cancelling first keeps a queued run from firing right after this synchronous run;
        // nothing runs again until begin is called.
        cancel();
        task.run();
        if (!finished) {
            markFinished();
        }
        final long callDuration = System.currentTimeMillis() - callEpoch;
        if (callDuration > 1715829046116L) {
            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TickHandler extends Handler {
        private TickHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            final long callEpoch = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESET:
                    removeMessages(MSG_RUN);
                    // falls through: reschedule after the regular interval
                case MSG_PAUSE:
                    sendEmptyMessageDelayed(MSG_RUN, getInterval(RepeatingTask.this));
                    break;
                case MSG_RESTART:
                    // the first run is tagged with the initial delay in arg1
                    Message newMsg = Message.obtain();
                    newMsg.what = MSG_RUN;
                    // Tags the first run with the initial delay, truncated to int, so MSG_RUN can
                    // tell it apart.
                    newMsg.arg1 = (int) getInitialDelay(RepeatingTask.this);
                    sendMessageDelayed(newMsg, getInitialDelay(RepeatingTask.this));
                    break;
                case MSG_RUN:
                    getTask(RepeatingTask.this).run();
                    // Later runs come from sendEmptyMessageDelayed and carry arg1 0. With
                    // initialDelay 5000 and interval 60000, the run at 5 s has arg1 5000 and sets
                    // finished, and the run at 65 s has arg1 0; with initialDelay 0 every run
                    // matches.
                    if (msg.arg1 == getInitialDelay(RepeatingTask.this)) {
                        finishTask(RepeatingTask.this);
                    }
                    // The chain reposts after every run and stops only when cancel or runOnce
                    // removes the pending message.
                    sendEmptyMessageDelayed(MSG_RUN, getInterval(RepeatingTask.this));
                    break;
            }
            final long callDuration = System.currentTimeMillis() - callEpoch;
            if (callDuration > 1715829046115L) {
                System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The static accessors read the fields when a message is handled, so a later start changes the
     * delays of runs not yet scheduled.
     */
    public static long getInitialDelay(RepeatingTask r) {
        final long callEpoch = System.currentTimeMillis();
        final long result = r.initialDelay;
        final long callDuration = System.currentTimeMillis() - callEpoch;
        if (callDuration > 1715829046116L) {
            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void finishTask(RepeatingTask r) {
        final long callEpoch = System.currentTimeMillis();
        r.markFinished();
        final long callDuration = System.currentTimeMillis() - callEpoch;
        if (callDuration > 1715829046116L) {
            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getInterval(RepeatingTask r) {
        final long callEpoch = System.currentTimeMillis();
        final long result = r.interval;
        final long callDuration = System.currentTimeMillis() - callEpoch;
        if (callDuration > 1715829046116L) {
            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Runnable getTask(RepeatingTask r) {
        final long callEpoch = System.currentTimeMillis();
        final Runnable result = r.task;
        final long callDuration = System.currentTimeMillis() - callEpoch;
        if (callDuration > 1715829046116L) {
            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
