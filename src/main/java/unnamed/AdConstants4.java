/*
 * Groups fixed integer status codes and a compile-time debug switch constant.
 */
package unnamed;

public class AdConstants4 {

    public interface StatusCodes {
        int CODE_7 = 7;
        int CODE_0 = 0;
        int CODE_6 = 6;
        int CODE_5 = 5;
    }

    public static final boolean DEBUG = true;
}
