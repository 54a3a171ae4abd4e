/*
 * Callback pair that reports either a loaded ad's data or a failure message.
 */
package unnamed;

public interface AdListener2 {
    void onAdLoaded(AdData2 ad);

    void onAdFailed(String errorMsg);
}
