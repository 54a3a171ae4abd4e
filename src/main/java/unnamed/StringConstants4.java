/*
 * Exposes one string constant, decoded by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface StringConstants4 {
    String ENCODED_TEXT = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

}
