/*
 * Holds text values that StringDecoder.decode builds when the class is first initialized, grouped
 * as final constants, reassignable static fields and a nested Labels interface. No value is
 * written as a literal, so callers must read these fields to get the text. The decode calls run
 * one after another in declaration order during class initialization, before any field of this
 * class can be read.
 */
package unnamed;

public class StringConstants3 {
    /**
     * Each final text field is fixed once class initialization ends. Its value comes from a method
     * call rather than a compile-time literal, so it is not copied into calling classes, and
     * reading it triggers initialization of this class.
     */
    public static final String text01 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * If any decode call throws during initialization, the class fails with
     * ExceptionInInitializerError, and any later access to its fields fails with
     * NoClassDefFoundError.
     */
    public static final String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text03 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text07 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text08 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text09 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text11 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text12 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text13 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text16 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text19 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text20 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text21 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text22 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text24 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text25 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text26 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text27 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text28 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text29 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text30 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text31 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text32 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text33 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text34 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text35 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text36 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text37 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text38 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text39 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text40 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text41 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text42 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text43 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text44 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text45 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text46 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text47 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text48 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text49 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String text50 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String text51 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Unlike the text fields above, the mutableText fields are not final, so any code can replace
     * them at run time. Readers get the decoded value only until the first reassignment, and after
     * that whatever was last assigned.
     */
    public static String mutableText01 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static String mutableText02 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static String mutableText03 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static String mutableText04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String mutableText05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String mutableText06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String mutableText07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String mutableText08 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static String mutableText09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String mutableText10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String mutableText11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Interface fields are implicitly public, static and final, so value01 and value02 behave like
     * the text constants. Labels is initialized on its own, on first access to its fields, not
     * when StringConstants3 is initialized.
     */
    public interface Labels {
        String value01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String value02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
