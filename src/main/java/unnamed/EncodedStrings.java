/*
 * Holds twenty-two named strings, each produced by one call to StringDecoder.decode with two byte
 * arrays. As interface fields they are implicitly public, static and final, so readers use them by
 * name or through an implementing class.
 */
package unnamed;

public interface EncodedStrings {
    /**
     * These fields are not compile-time constants, so the decode calls run only when the interface
     * is first initialized, in textual order from decodedText1 onward; an exception from any call
     * fails the whole initialization.
     */
    String decodedText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText4 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String decodedText5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText7 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String decodedText8 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String decodedText9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String decodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText15 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String decodedText16 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String decodedText17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String decodedText18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String decodedText19 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String decodedText20 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String decodedText21 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * The last value is computed only after all earlier decode calls have returned normally.
     */
    String decodedText22 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
