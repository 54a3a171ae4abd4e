/*
 * Single-method callback with no arguments or result.
 */
package unnamed;

public interface SimpleCallback {
    void execute();
}
