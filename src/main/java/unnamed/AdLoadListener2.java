package unnamed;

/**
 * A listener that AdEventListener2 extends; no member of it is called in the app.
 */
public interface AdLoadListener2 {
}
