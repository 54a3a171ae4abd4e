package unnamed;

/** A two-way text cipher with a byte key (XorCipher is the one the app uses). */
public interface Cipher2 {

    byte[] encrypt(String message, byte[] key);

    String decryptString(byte[] data, byte[] key);

    boolean isValid(String text);
}
