/*
 * Callback contract that joins the ad event and refresh-state listeners and adds progress,
 * buffering, state-change and completion callbacks. Each comes in two forms, one taking an
 * AdSdkApi item and one taking a NoMoreDataHandler. Nothing here defines behaviour; implementers
 * decide what each callback does.
 */
package unnamed;

public interface PlayerEventListener extends AdEventListenerSet, RefreshStateListener {

    void onTrackProgress(AdSdkApi playable, int startPlayTimeMs, int playDurationMs);

    void onTrackStateChanged(AdSdkApi item, boolean playWhenReady, float progress, int playbackState, int position, int duration);

    void onTrackBuffered(AdSdkApi item, int percentDecoded, int endTimeMs);

    void onPlayerProgress(NoMoreDataHandler handler, int startPlayTimeMs, int playDurationMs);

    void onTrackCompleted(AdSdkApi item, boolean playCompleted);

    void onPlayerBuffered(NoMoreDataHandler handler, int percentDecoded, int endTimeMs);

    void onPlayerStateChanged(NoMoreDataHandler handler, boolean playWhenReady, float volumeMultiplier, int playbackState, int percentDecoded, int endTimeMs);

    void onPlayerCompleted(NoMoreDataHandler handler, boolean playCompleted);
}
