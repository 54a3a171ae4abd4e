/*
 * Two key strings, each decoded once by StringDecoder at initialization.
 */
package unnamed;

public interface Keys {
    String keyPrimary = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
    String keySecondary = StringDecoder.decode(new byte[]{
    }, new byte[]{

    });
}
