/*
 * Reads and writes one string entry in a PrefsStore opened on the application from AppBootstrap.
 * Both the store name and the key come from StringDecoder.decode at run time.
 */
package unnamed;

public class TimedStore {
    /**
     * Built when each TimedStore is constructed, so AppBootstrap.getApplication must already
     * return the application before new TimedStore() runs.
     */
    private final PrefsStore store = new PrefsStore(
            AppBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    public String read() {
        long start = System.currentTimeMillis();
        try {
            return store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046468L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void write(String id) {
        long start = System.currentTimeMillis();
        try {
            // read and write each decode the key on their own, and they reach the same entry only
            // while decode returns the same key for the same input.
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829046468L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
