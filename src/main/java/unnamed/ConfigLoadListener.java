package unnamed;

/**
 * A listener that AdEventListenerSet extends; no member of it is called in the app.
 */
public interface ConfigLoadListener {
}
