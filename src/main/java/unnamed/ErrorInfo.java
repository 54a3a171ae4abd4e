/*
 * Carries an integer error code and a message, built either directly or from a Volley error. Every
 * method wraps its work in a wall-clock timer and prints the elapsed milliseconds, followed by a
 * decoded suffix, only when that time exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorInfo {
    private int code;
    private String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Only a YGServerError keeps its own code and message; any other error, including null, yields
     * code -1 with an empty message.
     */
    public static ErrorInfo fromVolleyError(VolleyError error) {
        // The start time is taken before the branch, so both return paths measure the same span.
        long t0 = System.currentTimeMillis();

        // A null error fails the instanceof test and falls through to the generic result.
        if (error instanceof YGServerError) {
            ErrorInfo errorInfo = new ErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
            long dt = System.currentTimeMillis() - t0;
            // Nothing is printed unless the measured time is greater than this constant.
            if (dt > 1715829046705L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorInfo;
        }

        // Generic fallback used for every error that is not a YGServerError.
        ErrorInfo errorInfo = new ErrorInfo(-1, "");
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715829046705L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorInfo;
    }

    /**
     * The getters and setters use the same timing-and-print wrapper as fromVolleyError around a
     * single field read or write.
     */
    public int getCode() {
        long t0 = System.currentTimeMillis();
        int value = code;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715829046705L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCode(int code) {
        long t0 = System.currentTimeMillis();
        this.code = code;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715829046705L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long t0 = System.currentTimeMillis();
        String value = message;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715829046705L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setMessage(String message) {
        long t0 = System.currentTimeMillis();
        this.message = message;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715829046705L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
