/*
 * An Integer TimedHolder whose constructor passes its value straight through, plus two mode
 * constants.
 */
package unnamed;

public class TypedIntConfig extends TimedHolder<Integer> {

    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;

    public TypedIntConfig(int value) {
        super(value);
    }
}
