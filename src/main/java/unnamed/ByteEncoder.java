/*
 * Declares one method that turns a String into a byte array.
 */
package unnamed;

public interface ByteEncoder {
    byte[] generate(String input);
}
