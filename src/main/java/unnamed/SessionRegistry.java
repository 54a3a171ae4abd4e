/*
 * Keeps one PhaseTimings record per string key in a static map and lets callers stamp phases on it
 * by key. register parses the key, takes the number after a prefix in its first matching token as
 * the net stamp, and stores a fresh record. Every other mutator looks the record up and, only if
 * one exists, calls one setter on it; keys never registered are ignored silently. getSession
 * returns the stored record itself, so stamps set through this class are visible to whoever holds
 * it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class SessionRegistry {

    /**
     * Shared by every static method here; HashMap is unsynchronized, so concurrent calls need
     * outside locking, and nothing in this class removes an entry.
     */
    private static Map<String, PhaseTimings> sessions = new HashMap<>();


    /**
     * Each lookup method below follows one pattern: fetch the record for the exact key and call
     * one setter only if register stored one. Here resume maps to setFinishStart.
     */
    public static void resume(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setFinishStart();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, pause calls setUploadEnd; load sets the matching start.
     */
    public static void pause(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setUploadEnd();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * destroy calls setQueueStart and leaves the entry in the map, so later calls on the same key
     * still find it.
     */
    public static void destroy(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setQueueStart();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * show maps to setRenderStart; recycle sets a separate render mark.
     */
    public static void show(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setRenderStart();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * hide maps to setParseEnd; release sets the parse start.
     */
    public static void hide(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setParseEnd();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * click maps to setLoadStamp.
     */
    public static void click(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setLoadStamp();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored record itself, or null for a key never registered, so callers must check
     * for null.
     */
    public static PhaseTimings getSession(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * expose maps to setDisplayStamp.
     */
    public static void expose(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setDisplayStamp();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void load(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setUploadStart();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * update sets the fetch end, while refreshInfo sets the fetch start.
     */
    public static void update(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setFetchEnd();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void refreshInfo(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setFetchStart();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        // A new record is made on every call, so registering a key twice discards every stamp set
        // on the earlier record.
        PhaseTimings timing = new PhaseTimings();
        // Both the delimiter and the key prefix come from StringDecoder; the false flag keeps
        // delimiters out of the tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(gameVal, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long stamp = 0;
        boolean isTry = true;
        // Only the first token starting with the prefix is examined, since both the success and
        // the failure path break. For tokens a, P17 and P99 with prefix P, the stamp becomes 17.
        while (stringTokenizer.hasMoreTokens()) {
            String token = stringTokenizer.nextToken();
            if (token != null) {
                if (token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        // replace strips every occurrence of the prefix in the token, not only the
                        // leading one; a token that is only the prefix leaves an empty string,
                        // which parseLong rejects.
                        stamp = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                        break;
                    } catch (Exception e) {
                        isTry = false;
                        break;
                    }
                }
            }
        }

        // No prefixed token leaves stamp at 0 with isTry still true, and a bad number sets 0
        // through the else branch, so the net stamp is 0 unless parsing succeeds.
        if (isTry) {
            timing.setNetStamp(stamp);
        } else {
            timing.setNetStamp(0L);
        }

        // The whole original string is the key, not the parsed token, so later calls must pass
        // exactly the same string.
        sessions.put(gameVal, timing);

        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * release maps to setParseStart.
     */
    public static void release(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setParseStart();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reset maps to setDispatchStart.
     */
    public static void reset(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setDispatchStart();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * refresh calls setResultStamp, unlike refreshInfo, which sets the fetch start.
     */
    public static void refresh(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setResultStamp();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * activate maps to setCacheStamp.
     */
    public static void activate(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setCacheStamp();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * finish sets the decode start; close sets the decode end.
     */
    public static void finish(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setDecodeStart();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * recycle maps to setRenderMark.
     */
    public static void recycle(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setRenderMark();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * close calls setDecodeEnd and, like destroy, keeps the entry.
     */
    public static void close(String gameVal) {
        long timeMillis = System.currentTimeMillis();
        PhaseTimings item = sessions.get(gameVal);
        if (item != null) {
            item.setDecodeEnd();
        }
        long useTime = System.currentTimeMillis() - timeMillis;
        if (useTime > 1715829046697L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
