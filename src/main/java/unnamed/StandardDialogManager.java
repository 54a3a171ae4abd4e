/*
 * Keeps a process-wide list of three checklist items and shows them in a CheckStandardDialog at
 * most once per process. All static methods go through the lazily created singleton and find items
 * by their order value. showStandardDialog must be called at least twice. The first call only
 * records an elapsed-realtime timestamp. A call more than 20 seconds later loads a persisted flag
 * from PrefsStore, shows the dialog with the describeItems text if any item is unread, then sets
 * dialogShown and writes true to preferences. Read state lives only in memory, so it starts unread
 * again in each new process.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardDialogManager {
    /**
     * Any value at or below zero means showStandardDialog has not yet made its first check. After
     * that first call the field holds its SystemClock.elapsedRealtime value.
     */
    private long lastCheckTime = -1L;
    /**
     * Filled once in the constructor with ids 1 to 3 and orders 0 to 2. Order lookups stop at the
     * first match.
     */
    private List<StandardItem> items;
    /**
     * Once true, showStandardDialog returns early for the rest of the process. It is overwritten
     * from preferences when the 20-second wait has passed.
     */
    private boolean dialogShown = false;
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile StandardDialogManager instance;

    /**
     * All three items start unread, with their titles and descriptions taken from StringDecoder.
     */
    private StandardDialogManager() {
        this.items = new ArrayList<StandardItem>();
        this.items.add(new StandardItem(1, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        this.items.add(new StandardItem(2, 1, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        this.items.add(new StandardItem(3, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * Puts a newline between entries and none after the last, so three items give "A\nB\nC".
     * getInstance must run first because the loop reads the static instance field directly.
     */
    public static String describeItems() {
        long startTime = System.currentTimeMillis();
        StandardDialogManager.getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        int count = 0;
        for (StandardItem standardItem : instance.items) {
            if (count != 0) {
                stringBuffer.append("\n");
            }
            ++count;
            stringBuffer.append(standardItem.toString());
        }
        String result = stringBuffer.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only the first item whose order matches is marked. Orders are 0, 1 and 2, separate from ids
     * 1, 2 and 3, so passing 3 changes nothing.
     */
    public static void markItemRead(int order) {
        long startTime = System.currentTimeMillis();
        StandardDialogManager.getInstance();
        for (StandardItem standardItem : instance.items) {
            if (StandardItem.getOrder(standardItem) != order) continue;
            standardItem.markRead();
            break;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public static void showStandardDialog(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The feature gate is checked before the singleton is created, so while
        // AppBootstrap.isFeatureOn is false no timestamp is recorded and the 20-second wait never
        // starts.
        if (!AppBootstrap.isFeatureOn()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StandardDialogManager.getInstance();
        if (instance.dialogShown) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The first call that passes the gates only starts the timer and shows nothing.
        if (instance.lastCheckTime <= 0L) {
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else {
            // Example: a first call at 5,000 ms elapsed; a call at 24,000 ms does nothing because
            // 19,000 is not above 20,000, while a call at 25,001 ms proceeds.
            long l = instance.lastCheckTime;
            long l2 = 20000L;
            // Only after 20 s since the first check
            if (SystemClock.elapsedRealtime() - l > l2) {
                // The stored boolean replaces dialogShown, so true saved by an earlier run stops
                // the dialog here.
                PrefsStore prefsStore = new PrefsStore(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                boolean shown = prefsStore.getBoolean(key);
                instance.dialogShown = shown;
                if (!instance.dialogShown) {
                    // dialogShown is set and true is written even when allItemsRead is true and no
                    // dialog appears, so the one chance to show it is used either way.
                    instance.dialogShown = true;
                    if (!instance.allItemsRead()) {
                        // The dialog receives the newline-joined item text from describeItems.
                        new CheckStandardDialog(activity).III1(StandardDialogManager.describeItems());
                    }
                    key = StringDecoder.decode(new byte[]{}, new byte[]{});
                    shown = true;
                    prefsStore.putBoolean(key, shown);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the read flag of the first item with this order, or true when no item matches, so an
     * unknown order counts as read.
     */
    public static boolean isItemRead(int order) {
        long startTime = System.currentTimeMillis();
        StandardDialogManager.getInstance();
        for (StandardItem standardItem : instance.items) {
            if (StandardItem.getOrder(standardItem) != order) continue;
            boolean read = StandardItem.isRead(standardItem);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return read;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each building an instance.
     */
    public static StandardDialogManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StandardDialogManager.class) {
                if (instance == null) {
                    instance = new StandardDialogManager();
                }
            }
        }
        StandardDialogManager standardDialogManager = instance;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return standardDialogManager;
    }

    /**
     * Reads the static instance's list rather than this object's. It returns false at the first
     * unread item and true when every item is read or the list is empty.
     */
    public boolean allItemsRead() {
        long startTime = System.currentTimeMillis();
        for (StandardItem standardItem : instance.items) {
            if (StandardItem.isRead(standardItem)) continue;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046471L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * One checklist entry. order is the key that markItemRead and isItemRead match on, while id is
     * only printed by toString.
     */
    public class StandardItem {
        private int id;
        private String title;
        private boolean read;
        private int order;
        private String description;

        public StandardItem(int id, int order, String title, String description, boolean read) {
            this.id = id;
            this.order = order;
            this.title = title;
            this.description = description;
            this.read = read;
        }

        /**
         * The static accessors take the item as an argument; passing null throws
         * NullPointerException.
         */
        public static boolean isRead(StandardItem standardItem) {
            long startTime = System.currentTimeMillis();
            boolean read = standardItem.read;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return read;
        }

        public static int getOrder(StandardItem standardItem) {
            long startTime = System.currentTimeMillis();
            int order = standardItem.order;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return order;
        }

        /**
         * Read state only moves from false to true; no method shown sets it back.
         */
        public void markRead() {
            long startTime = System.currentTimeMillis();
            this.read = true;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Writes id, a separator, the title, a second separator and a state label. Only unread
         * items add a newline, a space and the description, so read items stay on one line.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(this.id);
            String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
            stringBuffer.append(separator);
            stringBuffer.append(this.title);
            String stateSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
            stringBuffer.append(stateSeparator);
            String text = this.read ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            stringBuffer.append(text);
            if (!this.read) {
                text = "\n ";
                stringBuffer.append(text);
                stringBuffer.append(this.description);
            }
            text = stringBuffer.toString();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046471L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    public static interface StatusCode {
        public static final int STATUS_PENDING = 2;
        public static final int STATUS_ON = 1;
        public static final int STATUS_OFF = 0;
    }
}
