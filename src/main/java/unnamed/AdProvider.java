/*
 * Holds on/off flags for the SDK's log channels. Every flag starts false, and only prepare writes
 * any of them, turning on adLoad and adSource. Every other getter therefore returns false.
 */
package unnamed;

/** Which SDK log channels are on; prepare() turns on the ad-load and ad-source logs. */
public class AdProvider {
    private boolean userTag;
    private boolean adStatUpload;
    private boolean adStatistLog;
    private boolean recordAdShowCount;
    private boolean adLoad;
    private boolean highEcpm;
    private boolean netRequest;
    private boolean innerSensorsData;
    private boolean windControl;
    private boolean behavior;
    private boolean adSource;
    private boolean push;
    private boolean adLoaderIntercept;

    /**
     * Repeated calls only set the same two flags to true again, and nothing in this class turns a
     * flag back off.
     */
    public void prepare() {
        adLoad = true;
        adSource = true;
    }

    public boolean isUserTagEnabled() {
        return userTag;
    }

    public boolean isAdStatUploadEnabled() {
        return adStatUpload;
    }

    public boolean isAdStatistLogEnabled() {
        return adStatistLog;
    }

    public boolean isRecordAdShowCountEnabled() {
        return recordAdShowCount;
    }

    /**
     * True only after prepare has run on this instance.
     */
    public boolean isAdLoadEnabled() {
        return adLoad;
    }

    public boolean isHighEcpmEnabled() {
        return highEcpm;
    }

    public boolean isNetRequestEnabled() {
        return netRequest;
    }

    public boolean isInnerSensorsDataEnabled() {
        return innerSensorsData;
    }

    public boolean isWindControlEnabled() {
        return windControl;
    }

    public boolean isBehaviorEnabled() {
        return behavior;
    }

    /**
     * Like isAdLoadEnabled, this becomes true only through prepare.
     */
    public boolean isAdSourceEnabled() {
        return adSource;
    }

    public boolean isPushEnabled() {
        return push;
    }

    public boolean isAdLoaderInterceptEnabled() {
        return adLoaderIntercept;
    }
}
