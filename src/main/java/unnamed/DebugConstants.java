/*
 * Holds one shared string constant, decoded once when the interface is initialized.
 */
package unnamed;

public interface DebugConstants {


    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
}
