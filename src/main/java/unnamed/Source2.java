/*
 * Listener registry that also exposes its AdEventListener3 source.
 */
package unnamed;

public interface Source2 extends AdListenerRegistry {
    AdEventListener3 getSource();
}
