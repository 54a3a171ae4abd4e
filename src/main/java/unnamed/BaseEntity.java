/*
 * Abstract base type that declares no members, so subclasses inherit only what Object provides.
 */
package unnamed;

public abstract class BaseEntity {
}
