/*
 * Holds one ad slot's configuration and runtime state as a mutable bean: identifiers for the unit,
 * placement, scene and code, the ad source type, eCPM, priority, an enabled switch, a validation
 * result, a load state and a request id. Every getter and setter shown is a plain field access
 * with no checks, so callers must keep these values consistent with one another.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSlotInfo {
    private String adUnitId;
    private String adPlacement;
    private String sceneId;
    private String adCode;
    private AdSourceType sourceType;
    private double ecpm;
    private int priority;
    /**
     * Defaults to true, so a new slot counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;
    /**
     * 验证通过
     */
    private Boolean valid;
    /**
     * 广告位加载状态
     */
    private int loadState = LoadState.STATE_IDLE;

    private String requestId;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    public String getAdPlacement() {
        return adPlacement;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    /**
     * Returns the boxed value, which stays null until setValid is called, so null is a third state
     * separate from false.
     */
    public Boolean getValid() {
        return valid;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }


    /**
     * Load states are plain int codes; a slot starts at STATE_IDLE (0), and failure is -1 rather
     * than a further positive code.
     */
    public interface LoadState {
        /**
         * 初始状态
         */
        int STATE_IDLE = 0;
        /**
         * 已加载
         */
        int STATE_LOADED = 1;

        /**
         * 加载失败
         */
        int STATE_FAILED = -1;
    }
}
