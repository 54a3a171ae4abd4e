/*
 * Holds two shared constants: a decoded default string and a fixed error code.
 */
package unnamed;

public class AdConstants2 {
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int ERROR_CODE = 1008;


}
