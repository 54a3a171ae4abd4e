/*
 * Process-wide clock that switches from the device wall clock to server time once a server
 * timestamp is supplied.
 */
package unnamed;

import android.os.SystemClock;

public class ServerClock {
    private static volatile ServerClock instance;
    private boolean useServerTime;  // 标记是否使用服务器时间
    private long offset;  // 服务器时间与本地启动时间的偏移量

    private ServerClock() {
    }

    public static  ServerClock getInstance() {
        if (instance ==null) {
            synchronized (ServerClock.class) {
                if  (instance == null)  {
                    instance = new ServerClock();
                }
            }
        }
        return  instance;
    }

    public synchronized long getCurrentTime() {
        if (!useServerTime) {
            return System.currentTimeMillis(); // 服务器时间未设置，返回本地时间
        } else {
            return offset + SystemClock.elapsedRealtime(); // 返回校正后的服务器时间
        }
    }

    /**
     * Stores server time minus time since boot: with server time 1,000,000 at elapsedRealtime 200
     * the offset is 999,800, so 500 ms later getCurrentTime returns 1,000,500, and changes to the
     * device clock do not shift it.
     */
    public synchronized long setServerTime(long serverTimestamp) {
        offset = serverTimestamp - SystemClock.elapsedRealtime();
        useServerTime = true;
        return serverTimestamp;
    }
}
