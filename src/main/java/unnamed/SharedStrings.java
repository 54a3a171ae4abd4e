/*
 * Groups eight string constants, alpha through theta, each set once from StringDecoder when the
 * interface is initialized and shared by any class that refers to them. Interface fields are
 * implicitly public static final, so the decoded values cannot be reassigned.
 */
package unnamed;

public interface SharedStrings {
    String alpha = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String beta = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String gamma = StringDecoder.decode(new byte[]{}, new byte[]{});
    String delta = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String epsilon = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String zeta = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String eta = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String theta = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
