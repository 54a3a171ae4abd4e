/*
 * Groups public integer codes with string constants whose values come from StringDecoder.decode
 * when the class is initialized.
 */
package unnamed;

public class StatusCodes4 {

    /**
     * The int fields are compile-time constants, so their values are copied into the classes that
     * use them; changing one needs those classes recompiled, and reading one does not initialize
     * this class.
     */
    public static final int CODE_503 = 503;

    /**
     * The TEXT fields are not constant expressions: each is computed once, in declaration order,
     * during class initialization, and is read through the field at runtime.
     */
    public static final String TEXT_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int CODE_506 = 506;
    /**
     * The only negative value among these codes.
     */
    public static final int CODE_NEG_500 = -500;

    public static final String TEXT_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_4 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_5 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int CODE_701 = 701;

    public static final String TEXT_6 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_7 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_8 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int CODE_507 = 507;

    public static final String TEXT_9 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int CODE_515 = 515;

    public static final String TEXT_12 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_13 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_15 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_16 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_17 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String TEXT_18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
