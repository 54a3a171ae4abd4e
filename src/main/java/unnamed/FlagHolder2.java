/*
 * Holds one boolean flag fixed at construction and exposes it read-only.
 */
package unnamed;

public class FlagHolder2 {
    private final boolean enabled;

    public FlagHolder2(boolean enabled) {
        this.enabled = enabled;;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
