/*
 * Final class that cannot be instantiated and declares nothing besides its private constructor.
 */
package unnamed;

public final class Helpers {
    private Helpers() {
    }
}
