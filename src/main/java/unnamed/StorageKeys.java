/*
 * Interface holding one decoded string constant, baseStoreKey.
 */
package unnamed;

public interface StorageKeys {
    public static final String baseStoreKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
