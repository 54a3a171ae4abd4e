/*
 * Load state stored as a code with an optional value in CodeValueHolder; 0 means inactive, 1
 * active.
 */
package unnamed;

public class LoadState extends CodeValueHolder {
    public static final int stateInactive = 0;
    public static final int stateActive = 1;

    public LoadState() {
    }

    public LoadState(int code) {
        super(code);
    }

    public LoadState(int code, Object value) {
        super(code, value);
    }
}
