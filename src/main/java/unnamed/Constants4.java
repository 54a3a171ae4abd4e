/*
 * Exposes one string constant produced by StringDecoder when Keys initializes.
 */
package unnamed;

public interface Constants4{
    interface Keys{
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
