/*
 * Carries one ad's details as a plain bean, with a getter and setter for each field. Some values
 * can be read under two names: getId matches getAdId, getName matches getAdSourceName, and
 * getAdPositionId matches getPositionKey. Nothing is checked or derived; each getter returns what
 * the last setter stored, or the Java default (null, 0 or 0.0) before that.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** What an app ad component tells about the ad it holds. */
public class AdContainer {
    private String adId;
    private String adType;
    private String adSourceName;
    private AInfoAdSourceType sourceType;
    /**
     * Stored as a double, with no unit or rounding applied here.
     */
    private double price;
    private String placementId;
    private String positionKey;
    private String recordId;
    private int loadState;
    /**
     * Held as a String, not a boolean, so readers compare its text.
     */
    private String playing;
    private String recordTag;
    private String recordValue;
    private int loaderFlag;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * A second getter on adId with no field of its own, so setAdId is the only way to change what
     * it returns.
     */
    public String getId() {
        return adId;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    /**
     * Returns the ad source's name, the same value setAdSourceName stores.
     */
    public String getName() {
        return adSourceName;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    /**
     * Reads positionKey; there is no separate position id, so setPositionKey changes both getters.
     */
    public String getAdPositionId() {
        return positionKey;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public String getPlaying() {
        return playing;
    }

    public void setPlaying(String playing) {
        this.playing = playing;
    }

    public String getRecordTag() {
        return recordTag;
    }

    public void setRecordTag(String recordTag) {
        this.recordTag = recordTag;
    }

    public String getRecordValue() {
        return recordValue;
    }

    public void setRecordValue(String recordValue) {
        this.recordValue = recordValue;
    }

    public int getLoaderFlag() {
        return loaderFlag;
    }

    public void setLoaderFlag(int loaderFlag) {
        this.loaderFlag = loaderFlag;
    }
}
