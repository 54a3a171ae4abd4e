package unnamed;

public class StringConstants3 {
    public static final String text01 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text02 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text03 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text04 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text05 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text06 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text07 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text08 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text09 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text10 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text11 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text12 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text13 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text14 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text15 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text16 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text17 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text18 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text19 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text20 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text21 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text22 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text23 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text24 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text25 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text26 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text27 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text28 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text29 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text30 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text31 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text32 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text33 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text34 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text35 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text36 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text37 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text38 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text39 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text40 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text41 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text42 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text43 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text44 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text45 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text46 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text47 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text48 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text49 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String text50 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final String text51 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String mutableText01 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static String mutableText02 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static String mutableText03 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static String mutableText04 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String mutableText05 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String mutableText06 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String mutableText07 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String mutableText08 = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static String mutableText09 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String mutableText10 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String mutableText11 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public interface Labels {
        String value01 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        String value02 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
