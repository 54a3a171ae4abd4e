/*
 * Empty public class with no fields or methods to maintain.
 */
package unnamed;

public class BaseMarker {
}
