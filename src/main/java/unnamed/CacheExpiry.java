/*
 * Keeps a countdown integer, a refresh flag and several millisecond timestamps in a PrefsStore
 * preferences file, through static helpers that each open a fresh PrefsStore with a decoded file
 * name and read or write one decoded key. Each helper then runs a timing block that prints the
 * elapsed time only when it exceeds a fixed threshold. refreshIfStale compares the last-update
 * time with the current time as formatted strings and clears the flag through markRefresh when
 * they differ. markRefresh also records the current time through stampNow. decrementCount lowers
 * the countdown and isExpired tests it, while initCache raises the static refreshPending when no
 * check time is stored.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class CacheExpiry {

    /**
     * Falls back to 86400 when the stored value is zero or negative, so a stored -3 or 0 returns
     * 86400 while a stored 600 returns 600.
     */
    public static int getRefreshInterval(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        int val = p.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (val <= 0) val = 86400;
        {
            // Measures the time since start and prints it with a decoded suffix only when it is
            // above the threshold; the same block closes every method in this class.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return val;
    }
    public static void saveCount(Context context, int count) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        p.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Writes the boolean and then calls stampNow, so every flag change also records the current
     * time in milliseconds.
     */
    public static void markRefresh(Context context, boolean val) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        p.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
        stampNow(context);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * A stored value of zero or less counts as never updated and resets the flag at once, without
     * any date comparison.
     */
    public static void refreshIfStale(Context context) {
        long start = System.currentTimeMillis();
        long last = getLastUpdate(context);
        if (last <= 0) {
            markRefresh(context, false);
        } else {
            try {
                // Both times go through the same decoded pattern, so the check only sees
                // differences that the pattern prints; times that format identically count as the
                // same.
                String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the boxed
                // long can be passed without building a Date.
                String lastDate = format.format(last);
                String today = format.format(System.currentTimeMillis());
                if (!lastDate.equals(today)) {
                    markRefresh(context, false); // 非当天则重置标记
                }
            } catch (Exception e) {
                // 出错时不做处理
            }
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads through getStoredInterval and writes through storeCount with no lower bound, so the
     * value keeps falling below zero on each call. For example, 1 becomes 0, which isExpired then
     * reports as expired, and Integer.MIN_VALUE would wrap to Integer.MAX_VALUE.
     */
    public static void decrementCount(Context context) {
        long start = System.currentTimeMillis();
        int countdown = getStoredInterval(context) - 1;
        storeCount(context, countdown);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Returns 0 when no time is stored, because getNonNegativeTime turns any negative stored value
     * into 0.
     */
    public static int getHoursElapsed(Context context) {
        long start = System.currentTimeMillis();
        long initTime = getNonNegativeTime(context);
        if (initTime <= 0) {
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829046373L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return 0;
        }
        long now = System.currentTimeMillis();
        // Integer division truncates toward zero, so 5,400,000 ms gives 1 hour. A stored time
        // 5,400,000 ms in the future gives -1.
        int hrs = (int)((now - initTime) / 1000 / 3600);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return hrs;
    }

    public static int getStoredInterval(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        int val = p.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return val;
    }
    /**
     * Returns false when the key has no value, by passing false as the default to
     * getBooleanOrDefault.
     */
    public static boolean isCacheFlagSet(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        boolean result = p.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public static long getStoredTime(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        long timestamp = p.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return timestamp;
    }

    /**
     * Clamps with Math.max so callers such as getHoursElapsed can treat any result of 0 as unset;
     * a stored -42 comes back as 0.
     */
    public static long getNonNegativeTime(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        long val = Math.max(p.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})), 0L);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return val;
    }

    /**
     * A countdown of zero or below counts as expired, so a value driven negative by repeated
     * decrementCount calls stays expired.
     */
    public static boolean isExpired(Context context) {
        long start = System.currentTimeMillis();
        int count = getStoredInterval(context);
        boolean isTimeout = count <= 0;
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isTimeout;
    }

    public static void storeCount(Context context, int val) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        p.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes System.currentTimeMillis() under its key and is called from markRefresh after each
     * flag write.
     */
    public static void stampNow(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        p.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Like stampNow, stores the current wall-clock time in milliseconds under its own decoded key.
     */
    public static void updateTimestamp(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        p.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Also stores the current time in milliseconds; the decoded key is the only thing that tells
     * it apart from stampNow and updateTimestamp.
     */
    public static void touchTimestamp(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        p.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static long getSavedTimestamp(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        long val = p.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return val;
    }
    /**
     * Read by refreshIfStale, where a result of zero or below means no update has been recorded.
     */
    public static long getLastUpdate(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);
        long val = p.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return val;
    }

    /**
     * Set to true only in initCache when no check time is stored; nothing in this class sets it
     * back to false.
     */
    public static boolean refreshPending = false;

    public static void initCache(Context context) {
        long start = System.currentTimeMillis();
        String file = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore p = new PrefsStore(context, file);

        long lastCheck = p.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A stored value of zero or below marks a first run, which raises refreshPending, logs,
        // and records the current time; otherwise the method only logs.
        if (lastCheck <= 0) {
            refreshPending = true;
            DebugLog3.logBannerInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            p.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            DebugLog3.logBannerInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046373L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }




}
