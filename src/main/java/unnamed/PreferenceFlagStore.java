/*
 * Stores one boolean flag in a PrefsStore opened on the application context. readFlag and
 * writeFlag share the same key, so a write is seen by later reads.
 */
package unnamed;

public class PreferenceFlagStore {

    private final PrefsStore store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public boolean readFlag() {
        long st=System.currentTimeMillis();
        // Yields true until writeFlag has stored a value.
        boolean flag = store.getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed=System.currentTimeMillis() - st;
        if (elapsed>1715829046468L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return flag;
    }

    public void writeFlag(boolean flag) {
        long st=System.currentTimeMillis();
        // Writes under the same key that readFlag reads.
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long elapsed=System.currentTimeMillis() - st;
        if (elapsed>1715829046468L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
