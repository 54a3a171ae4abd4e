/*
 * Adds up online time in seconds and reports it through ApiRequester.requestSetting. Each
 * updateDuration call, whether from a 60-second Handler tick, pause or stop, adds the seconds
 * since startElapsed, then either opens a new window and schedules the next tick or, on stop,
 * closes the window. A report goes out only when AppPrefs has a pref, and then only on stop or
 * once 59 or more seconds are pending. A successful report subtracts just the seconds it sent, so
 * time added while the request was in flight is kept.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class OnlineDurationTimer {

  private static final int REPORT_INTERVAL_SECONDS = 60;
  private static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
  private long startElapsed = 0;
  private long accumulatedSeconds = 0; // 累积的在线时长（秒）
  private final Runnable tickRunnable = () -> this.onTick();
  private final Handler handler = new Handler();

  /**
   * startElapsed of 0 means no window is open: the first call opens one and schedules a tick
   * without adding time.
   */
  private void updateDuration(boolean isStop) {

    if (this.startElapsed == 0) {

      StringDecoder.decode(new byte[] {}, new byte[] {});
      this.startElapsed = SystemClock.elapsedRealtime();
      this.scheduleNextTick();
      return;
    }

    // 计算本次时间增量（秒）
    int deltaSeconds = (int) (SystemClock.elapsedRealtime() - this.startElapsed) / 1000;

    // 只接受 0 到 300 秒之间的增量
    if (deltaSeconds >= 0 && deltaSeconds <= 300) {

      this.accumulatedSeconds += deltaSeconds;
      String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.accumulatedSeconds;
      if (isStop) {

        this.startElapsed = 0;
      }
      else {

        this.startElapsed = SystemClock.elapsedRealtime();
        this.scheduleNextTick();
      }

      // Without the pref, time still accumulates and the window resets, but nothing is reported.
      if (!AppPrefs.getInstance().hasPref()) {

        return;
      }

      this.reportDuration(isStop);
    }
    else {

      this.startElapsed = SystemClock.elapsedRealtime();
      StringDecoder.decode(new byte[] {}, new byte[] {});
    }
  }

  /**
   * Subtracts the amount that was sent: if 60 s went out and 75 s are now pending, 15 s remain.
   */
  private void onReportSuccess(int seconds, JSONObject response) {

    this.accumulatedSeconds -= seconds;
    String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + seconds + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.accumulatedSeconds;
  }

  /**
   * Nothing is subtracted on failure, so those seconds go out again with the next report.
   */
  private void onReportError(int seconds, VolleyError volleyError) {

    String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + seconds + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.accumulatedSeconds;
  }

  public static OnlineDurationTimer getInstance() {

    return SingletonHolder.getInstance();
  }

  private void scheduleNextTick() {

    // Clearing all callbacks first keeps at most one tick pending.
    this.handler.removeCallbacksAndMessages(null);
    this.handler.postDelayed(this.tickRunnable, 60000);
  }

  private static class SingletonHolder {

    private static final OnlineDurationTimer INSTANCE = new OnlineDurationTimer();

    private SingletonHolder() {
    }

    public static OnlineDurationTimer getInstance() {

      return SingletonHolder.INSTANCE;
    }
  }

  private OnlineDurationTimer() {
  }

  /**
   * True when the current user's ctime falls on today per DateUtils.isToday, false when there is
   * no user.
   */
  private boolean hasLoggedInToday() {

    UserSession userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
    if (userInfo != null) {

      return DateUtils.isToday(userInfo.ctime);
    }

    return false;
  }

  private void onTick() {

    this.updateDuration(false);
  }

  private void reportDuration(boolean isStop) {

    if (isStop || this.accumulatedSeconds >= 59) {

      try {

        // The seconds are captured so the success callback subtracts exactly what was sent;
        // exceptions thrown while sending are swallowed, which leaves the total unchanged.
        int seconds = (int) this.accumulatedSeconds;
        ApiRequester.getInstance().requestSetting(this.hasLoggedInToday(), seconds, (JSONObject response) -> this.onReportSuccess(seconds, response), (VolleyError error) -> this.onReportError(seconds, error));
      }
      catch (Exception ignored) {
      }
    }
  }

  public void pause() {

    this.handler.removeCallbacksAndMessages(null);
    this.updateDuration(false);
  }

  public void stop() {

    this.handler.removeCallbacksAndMessages(null);
    this.updateDuration(true);
  }

}
