/*
 * Holds one decoded string constant, nested under Keys.
 */
package unnamed;

public interface StringConstants2 {
    interface Keys {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
