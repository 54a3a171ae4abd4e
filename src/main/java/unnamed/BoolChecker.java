/*
 * Declares a boolean test that takes a prior value, plus an argument-free check.
 */
package unnamed;

public interface BoolChecker {

    boolean accept(boolean prev);

    boolean check();
}
