/*
 * Single-method callback that hands an AdItemInfo to its implementer.
 */
package unnamed;

public interface AdDataCallback {
    void onDataLoaded(AdItemInfo adItemInfo);
}
