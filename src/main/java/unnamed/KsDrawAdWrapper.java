/*
 * Wraps a KsAdSDK draw ad behind the KsBiddingAd contract. Calling releaseResources asks for a
 * draw ad once the SDK is ready. The load callback keeps the first returned ad in drawAd, stores a
 * new interaction listener in interactionListener, and reports success or failure through the
 * inherited listener and error state. showAd later puts the loaded ad's view into the holder's
 * container, and getAdObject reads the first AdInfo out of the loaded ad by reflection. A load
 * must finish first: showAd skips while drawAd is null, and getAdObject uses drawAd directly.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdWrapper extends KsBiddingAd {
    /**
     * Built and assigned only inside the load callback. showAd sets it on drawAd again each time
     * it attaches the view, so clicks and shows keep reaching this wrapper.
     */
    private KsDrawAd.AdInteractionListener interactionListener;
    /**
     * Holds the first ad of the latest successful load, or null before any load succeeds. A later
     * successful load replaces it, and a failed load leaves the earlier value in place.
     */
    private KsDrawAd drawAd;

    /**
     * Passes every argument straight to KsBiddingAd. No ad is requested here; a load starts only
     * through releaseResources.
     */
    public KsDrawAdWrapper(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 adEventListener,
                           ViewStateHolder viewStateHolder, String str) {
        super(context, baseAdSlot, positionConfigItem, adEventListener, viewStateHolder, str);
    }

    /**
     * Returns the first entry of the loaded ad's internal AdTemplate.adInfoList, or null when the
     * template is null or the list is empty. Any failure to find or read the field is thrown to
     * the caller as a Throwable. If no ad has loaded yet, drawAd.getClass() throws a
     * NullPointerException.
     */
    @Override
    public Object getAdObject() throws Throwable {
        long currentTime = System.currentTimeMillis();
        AdTemplate adTemplate;
        AdInfo info = null;

        // Reads the SDK's internal ad template via reflection
        Field declaredField = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private inside the SDK class, so without this call Field.get would throw
        // IllegalAccessException.
        declaredField.setAccessible(true);

        // Only index 0 is read. A template with several AdInfo entries still yields just the
        // first, and an empty list leaves info as null.
        if ((adTemplate = (AdTemplate) declaredField.get(drawAd)) != null && adTemplate.adInfoList.size() > 0) {
            info = adTemplate.adInfoList.get(0);
        }
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    /**
     * Attaches the ad only when all of these hold: an ad is loaded, an activity is given, the draw
     * view has no parent yet, and the holder and its container exist. Otherwise it returns quietly
     * without reporting anything.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTime = System.currentTimeMillis();
        // The getParent() == null check stops the same view from being added twice. A second
        // showAd call would otherwise make ViewGroup.addView throw, because a view can have only
        // one parent.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null
                && viewStateHolder != null && viewStateHolder.getContainer() != null) {
            // Sets the listener before the view goes into the layout, so the SDK's show and click
            // events can reach the listener built in requestDrawAd.
            drawAd.setAdInteractionListener(interactionListener);
            viewStateHolder.getContainer().addView(drawAd.getDrawView(activity));
        }
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Despite its name, this method starts a new draw-ad request. runWhenSdkReady decides when
     * requestDrawAd actually runs, so the load may begin after this method has returned.
     */
    @Override
    public void releaseResources() {
        long currentTime = System.currentTimeMillis();
        runWhenSdkReady(() -> requestDrawAd());
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the request from createSceneBuilder() and hands it to the SDK's load manager. Results
     * arrive later in onDrawAdLoad or onError, and this method returns before either runs.
     */
    private void requestDrawAd() {
        long currentTime = System.currentTimeMillis();

        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                long currentTime = System.currentTimeMillis();
                DebugLog3.logError(getAdSlotId(KsDrawAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    // Only the first ad is kept; any further ads in adList are dropped.
                    setDrawAd(KsDrawAdWrapper.this, adList.get(0));
                    // Reads the media extra info back through getDrawAd, so it comes from the ad
                    // that was just stored.
                    handleExtraInfo(getDrawAd(KsDrawAdWrapper.this).getMediaExtraInfo());
                    // A new listener object is made on every successful load, replacing the one
                    // from any earlier load.
                    setInteractionListener(KsDrawAdWrapper.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTime = System.currentTimeMillis();
                            DebugLog3.logInfo(getTagId(KsDrawAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getStateCallback and getAdCallback both return the same listener
                            // field, so the null check guards the very object that gets called.
                            if (null != KsDrawAdWrapper.getStateCallback(KsDrawAdWrapper.this)) {
                                getAdCallback(KsDrawAdWrapper.this).onAdClicked();
                            }
                            long elapsedTime = System.currentTimeMillis()- currentTime;
                            if (elapsedTime>1715829046651L)System.out.println(
                                    elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdShow() {
                            long currentTime = System.currentTimeMillis();
                            DebugLog3.logInfo(getSceneId(KsDrawAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (null != KsDrawAdWrapper.getCallback(KsDrawAdWrapper.this)) {
                                getAdListener(KsDrawAdWrapper.this).onAdRequested();
                            }
                            long elapsedTime = System.currentTimeMillis()- currentTime;
                            if (elapsedTime>1715829046651L)System.out.println(
                                    elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long currentTime = System.currentTimeMillis();
                            DebugLog3.logInfo(getRequestId(KsDrawAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsedTime = System.currentTimeMillis()- currentTime;
                            if (elapsedTime>1715829046651L)System.out.println(
                                    elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayError() {
                            long currentTime = System.currentTimeMillis();
                            DebugLog3.logInfo(getPosId(KsDrawAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsedTime = System.currentTimeMillis()- currentTime;
                            if (elapsedTime>1715829046651L)System.out.println(
                                    elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long currentTime = System.currentTimeMillis();
                            DebugLog3.logInfo(getSlotId(KsDrawAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsedTime = System.currentTimeMillis()- currentTime;
                            if (elapsedTime>1715829046651L)System.out.println(
                                    elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long currentTime = System.currentTimeMillis();
                            DebugLog3.logInfo(getPlacementId(KsDrawAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsedTime = System.currentTimeMillis()- currentTime;
                            if (elapsedTime>1715829046651L)System.out.println(
                                    elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long currentTime = System.currentTimeMillis();
                            DebugLog3.logInfo(getUnitId(KsDrawAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsedTime = System.currentTimeMillis()- currentTime;
                            if (elapsedTime>1715829046651L)System.out.println(
                                    elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    // Sets the new listener on the ad right away as well, so events arrive even
                    // before showAd sets it again.
                    getDrawAd(KsDrawAdWrapper.this).setAdInteractionListener(getInteractionListener(KsDrawAdWrapper.this));
                    // notifyLoaded is called only when a listener is set. Without one, a
                    // successful load updates drawAd and interactionListener but reports nothing.
                    if (getEventCallback(KsDrawAdWrapper.this) != null) {
                        notifyLoaded();
                    }
                } else {
                    // On an empty result, failure is reported with whatever getError() holds at
                    // that moment. The message on the next line is stored only afterwards, so it
                    // is not part of this report.
                    resetAdStateOnEmpty(KsDrawAdWrapper.this);
                    setRequestIdFromError(KsDrawAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsedTime = System.currentTimeMillis()- currentTime;
                if (elapsedTime>1715829046651L)System.out.println(
                        elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(int errorCode, String msg) {
                long currentTime = System.currentTimeMillis();
                DebugLog3.logError(getPositionKey(KsDrawAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                resetAdState(KsDrawAdWrapper.this);
                // As in the empty case, this stores the error text after notifyLoadFailed has
                // already run.
                setRequestId(KsDrawAdWrapper.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsedTime = System.currentTimeMillis()- currentTime;
                if (elapsedTime>1715829046651L)System.out.println(
                        elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This and the other String accessors below (getUnitId, getPlacementId, getRequestId,
     * getSlotId, getTagId, getPositionKey, getSceneId, getPosId) all return the same inherited
     * codeId. The different names give no different values.
     */
    public static String getAdSlotId(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        String str = ksDrawAdWrapper.codeId;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Reports a load failure using the error already stored on the wrapper. It changes no state
     * itself.
     */
    public static void resetAdStateOnEmpty(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        ksDrawAdWrapper.notifyLoadFailed(ksDrawAdWrapper.getError());
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores str through the inherited setError. It does exactly what setRequestId does, despite
     * the different name.
     */
    public static void setRequestIdFromError(KsDrawAdWrapper ksDrawAdWrapper, String str) {
        long currentTime = System.currentTimeMillis();
        ksDrawAdWrapper.setError(str);
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setRequestId(KsDrawAdWrapper ksDrawAdWrapper, String str) {
        long currentTime = System.currentTimeMillis();
        ksDrawAdWrapper.setError(str);
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This and getEventCallback, getAdListener, getCallback, getStateCallback and getLoadCallback
     * all return the same inherited listener field, which may be null.
     */
    public static AdEventListener3 getAdCallback(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        AdEventListener3 listener = ksDrawAdWrapper.listener;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Writes the private drawAd field for the anonymous load callback and returns the same ad, so
     * the call can be used inside an expression.
     */
    public static KsDrawAd setDrawAd(KsDrawAdWrapper ksDrawAdWrapper, KsDrawAd ksDrawAd) {
        long currentTime = System.currentTimeMillis();
        ksDrawAdWrapper.drawAd = ksDrawAd;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ksDrawAd;
    }

    /**
     * Does the same as resetAdStateOnEmpty: it notifies a load failure with the current getError()
     * value and touches no fields.
     */
    public static void resetAdState(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        ksDrawAdWrapper.notifyLoadFailed(ksDrawAdWrapper.getError());
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getUnitId(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        String str = ksDrawAdWrapper.codeId;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public static AdEventListener3 getEventCallback(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        AdEventListener3 listener = ksDrawAdWrapper.listener;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getPlacementId(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        String str = ksDrawAdWrapper.codeId;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Writes the private interactionListener field and returns the listener that was passed in.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdWrapper ksDrawAdWrapper, KsDrawAd.AdInteractionListener adInteractionListener) {
        long currentTime = System.currentTimeMillis();
        ksDrawAdWrapper.interactionListener = adInteractionListener;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInteractionListener;
    }

    public static String getRequestId(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        String str = ksDrawAdWrapper.codeId;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public static AdEventListener3 getAdListener(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        AdEventListener3 listener = ksDrawAdWrapper.listener;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getSlotId(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        String str = ksDrawAdWrapper.codeId;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public static AdEventListener3 getCallback(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        AdEventListener3 listener = ksDrawAdWrapper.listener;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdEventListener3 getStateCallback(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        AdEventListener3 listener = ksDrawAdWrapper.listener;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getTagId(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        String str = ksDrawAdWrapper.codeId;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns the stored interaction listener. It is null until the first successful load.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener listener = ksDrawAdWrapper.interactionListener;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdEventListener3 getLoadCallback(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        AdEventListener3 listener = ksDrawAdWrapper.listener;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Returns the stored draw ad. It is null until the first successful load, and the success
     * branch reads it only after setDrawAd has filled it.
     */
    public static KsDrawAd getDrawAd(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        KsDrawAd ksDrawAd = ksDrawAdWrapper.drawAd;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ksDrawAd;
    }

    public static String getPositionKey(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        String str = ksDrawAdWrapper.codeId;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public static String getSceneId(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        String str = ksDrawAdWrapper.codeId;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public static String getPosId(KsDrawAdWrapper ksDrawAdWrapper) {
        long currentTime = System.currentTimeMillis();
        String str = ksDrawAdWrapper.codeId;
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Always allows a load; no configuration or state is checked here.
     */
    @Override
    public boolean canLoad() {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis()- currentTime;
        if (elapsedTime>1715829046651L)System.out.println(
                elapsedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Reports this source as FEED, the same for every instance.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
