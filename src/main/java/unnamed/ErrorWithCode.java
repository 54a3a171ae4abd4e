/*
 * Subclass of TimedHolder that passes an optional code and message to its constructors.
 */
package unnamed;

public class ErrorWithCode extends TimedHolder {
    public static final int defaultCode = 0;

    public ErrorWithCode() {
    }

    public ErrorWithCode(int code) {
        super(code);
    }

    public ErrorWithCode(int code, String message) {
        super(code, message);
    }
}
