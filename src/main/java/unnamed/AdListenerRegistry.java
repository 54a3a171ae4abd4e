/*
 * Extends AdEventListener3 with adding and removing IndexedValue listeners and setting a
 * Placeholder show callback.
 */
package unnamed;

public interface AdListenerRegistry extends AdEventListener3 {

    void addAdListener(IndexedValue adListener);

    void removeAdListener(IndexedValue adListener);

    void setShowCallback(Placeholder callback);

}
