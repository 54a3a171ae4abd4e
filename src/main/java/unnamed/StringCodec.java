/*
 * Wraps Convert.aEn1 and aDe1, returning "" for null or empty input without calling them, and
 * times each call, printing the elapsed milliseconds with a decoded suffix only above a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCodec {
    public static String encodeText(String text) throws Exception {
        long t1 = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and "", so Convert never sees them; exceptions thrown
        // by Convert reach the caller unchanged.
        if (TextUtils.isEmpty(text)) {

            long ut = System.currentTimeMillis() - t1;
            if (ut > 1715829046718L) {
                String d = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(ut + d);
            }

            return "";
        }
        String encode = Convert.aEn1(text);

        long ut = System.currentTimeMillis() - t1;
        if (ut > 1715829046718L) {
            String d = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ut + d);
        }
        return encode;
    }

    public static String decodeText(String encryptText) throws Exception {
        long t1 = System.currentTimeMillis();
        // Same guard as encodeText: null or empty input returns "" before aDe1 is called.
        if (TextUtils.isEmpty(encryptText)) {
            long ut = System.currentTimeMillis() - t1;
            if (ut > 1715829046718L) {
                String d = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(ut + d);
            }
            return "";
        }
        String s = Convert.aDe1(encryptText);
        long ut = System.currentTimeMillis() - t1;
        if (ut > 1715829046718L) {
            String d = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ut + d);
        }
        return s;
    }
}
