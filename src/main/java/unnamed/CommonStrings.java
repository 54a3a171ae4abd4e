/*
 * Holds three string constants, each produced by StringDecoder when the interface is first
 * initialized.
 */
package unnamed;

public interface CommonStrings {

    String alpha = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String beta = StringDecoder.decode(new byte[]{}, new byte[]{});

    String gamma = StringDecoder.decode(new byte[]{}, new byte[]{});
}
