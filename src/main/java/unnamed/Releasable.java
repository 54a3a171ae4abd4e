/*
 * Adds a release step to the Cancellable contract.
 */
package unnamed;

public interface Releasable extends Cancellable {
    void release();
}
