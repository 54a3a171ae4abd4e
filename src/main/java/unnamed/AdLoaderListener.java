/*
 * Declares the callbacks an observer of an ad loader implements: load start, a list of slot
 * states, failure, timeout, finish with a position, readiness and visibility changes, reports and
 * clicks. It also declares queries about a loader, such as whether it can show, its platform, or
 * whether it matches another loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * @dccdescription: Observer interface for the AD loader.
 */
public interface AdLoaderListener {
    void onReadyChanged(AdLoader adLoader, boolean ready);

    void setPositionKey(String positionKey);

    void onLoadStart();

    void onListLoaded(List<AdSlotState> stateList);

    void onFail(String errMsg);

    void onTimeout();

    void onReport(String event, String platform, String extra);

    void onLoadFinished(AdLoader adLoader, int position);

    boolean isSameAd(AdLoader adLoader, AdLoader targetAdLoader);

    boolean canShow(AdLoader adLoader);

    String getAdPlatform(AdLoader adLoader);

    void onClick();

    boolean isLoading();

    void destroy();

    void onVisibilityChanged(AdLoader adLoader, boolean isVisible);
}
