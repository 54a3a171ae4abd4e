/*
 * Immutable holder of one boolean, fixed at construction and publicly readable.
 */
package unnamed;

public class BooleanFlag {
    public final boolean isSet;

    public BooleanFlag(boolean isSet) {
        this.isSet = isSet;
    }
}
