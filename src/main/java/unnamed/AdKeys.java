/*
 * Holds a single string key constant, produced by StringDecoder when the nested Keys interface is
 * first initialized.
 */
package unnamed;

public interface AdKeys {
    public interface Keys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
