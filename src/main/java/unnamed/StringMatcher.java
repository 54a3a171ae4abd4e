/*
 * Single-method interface, usable as a lambda, that reports whether a string matches.
 */
package unnamed;

public interface StringMatcher {
    boolean matches(String sequence);
}
