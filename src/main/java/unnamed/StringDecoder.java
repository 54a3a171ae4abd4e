/*
 * Turns encoded bytes plus a key into a string through one shared XorCipher.
 */
package unnamed;

public final class StringDecoder {

    private static final XorCipher decoder = new XorCipher();

    public static String decode(byte[] encoded, byte[] key) {
        return decoder.decryptString(encoded, key);
    }
}
