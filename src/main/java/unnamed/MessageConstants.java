/*
 * Groups a severity scale and three sets of message strings as constants in nested interfaces, so
 * their fields are implicitly public, static and final. The string fields are filled by
 * StringDecoder.decode calls rather than literals, so they are not compile-time constants and are
 * computed when their nested interface is first initialized.
 */
package unnamed;

public interface MessageConstants {

    /**
     * Numbered from TRACE = 1 up to FATAL = 4; the declaration order is not the numeric order, so
     * compare values, not positions.
     */
    interface Severity {
        int FATAL = 4;
        int TRACE = 1;
        int ERROR = 2;
        int NOTICE = 3;
    }

    /**
     * Holds 25 strings; reading any one of them initializes ApiStrings and runs all 25 decode
     * calls at that moment.
     */
    interface ApiStrings {
        String message01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds 10 strings, decoded together on the first read of any of them.
     */
    interface NetStrings {
        String message01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds 3 strings, decoded together on the first read of any of them.
     */
    interface ConfigStrings {
        String message01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
