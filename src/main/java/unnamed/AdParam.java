/*
 * Mutable holder of ad request parameters: callers fill it through setters and the ad component
 * reads the context, placement id, container and callback back through getters. Several setters
 * are aliases that write one shared field, so the last call wins. No value is checked, so any
 * getter may return null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/** What the app asks of an ad component: where (position id), in what, and whom to tell. */
public class AdParam {
    private Context context;
    private String placementId;
    private ViewGroup container;
    private NoOpListener callback;
    private BaseViewHolder2 viewHolder;
    private boolean closable;
    private String label;
    private boolean backKeyEnabled;
    private boolean dismissing;
    private boolean autoShow;
    private boolean abort;
    private String tag;
    private String pageName;
    private String delayTime;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * An Activity is a Context, so this stores it in the same field as setContext, and getContext
     * returns whichever of the two was set last.
     */
    public void setActivity(Activity activity) {
        this.context = activity;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Same value as getPlacementId, because both read the one placementId field.
     */
    public String getAdId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * setAdId, setPositionId, setPosId and setCodeId all overwrite placementId, so after calling
     * two of them only the last id is kept.
     */
    public void setAdId(String adId) {
        this.placementId = adId;
    }

    public void setPositionId(String positionId) {
        this.placementId = positionId;
    }

    public void setPosId(String posId) {
        this.placementId = posId;
    }

    public void setCodeId(String codeId) {
        this.placementId = codeId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Writes the same field as setContainer, and getContainer reads it back.
     */
    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public NoOpListener getCallback() {
        return callback;
    }

    public void setListener(NoOpListener listener) {
        this.callback = listener;
    }

    /**
     * Alias of setListener: both replace the one callback that getCallback returns.
     */
    public void setAdListener(NoOpListener listener) {
        this.callback = listener;
    }

    public BaseViewHolder2 getViewHolder() {
        return viewHolder;
    }

    public boolean isClosable() {
        return closable;
    }

    public String getLabel() {
        return label;
    }

    public boolean isBackKeyEnabled() {
        return backKeyEnabled;
    }

    public boolean getDismissing() {
        return dismissing;
    }

    /**
     * A plain flag with no side effect; getDismissing reads it back unchanged.
     */
    public void setDismissing(boolean dismissing) {
        this.dismissing = dismissing;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setAbort(boolean abort) {
        this.abort = abort;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }
}
