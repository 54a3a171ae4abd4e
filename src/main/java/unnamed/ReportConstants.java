/*
 * Defines a second four-level priority scale and three more sets of decoded message strings as
 * implicitly public static final constants in nested interfaces. Like the other constant holders,
 * each string set is decoded when its nested interface is first initialized.
 */
package unnamed;

public interface ReportConstants {

    /**
     * VERBOSE = 1 through WARN = 4 use the same numbers as MessageConstants.Severity, so a value
     * from one scale is numerically valid in the other.
     */
    interface Priority2 {
        int WARN = 4;
        int DEBUG = 2;
        int VERBOSE = 1;
        int INFO = 3;
    }

    /**
     * Holds 3 strings, decoded together on the first read of any of them.
     */
    interface ErrorStrings {
        String message01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds 15 strings; touching any one triggers all 15 decode calls.
     */
    interface LogStrings {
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
    }

    /**
     * Holds 3 strings, decoded together on the first read of any of them.
     */
    interface UiStrings {
        String message01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
