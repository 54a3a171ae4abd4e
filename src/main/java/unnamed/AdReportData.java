/*
 * Holds one ad load report as a mutable bean: identity strings for the session, app and ad source,
 * outcome codes and a message, and timing and count figures. Each value is exposed through plain
 * getters and setters with no validation or defaults beyond Java's, so unset ints read as 0 and
 * unset strings read as null.
 */
package unnamed;

public class AdReportData {
    private String sessionId;
    private String appKey;
    private String sourceName; // 广告源
    private String adName; // 服务端下发广告名称
    private String errorMessage; // 错误信息
    /**
     * errorCode and errorMessage are set independently, and setting one neither sets nor clears
     * the other, so a reused object can still carry an old error.
     */
    private int errorCode; // 错误码
    private String extraInfo; // 扩展字段
    private String placementId; // 请求广告源时的广告位ID
    private int resultCode; // 上报结果
    /**
     * The field is an int, so a caller working in longer values must keep them within int range
     * before calling setDurationMs.
     */
    private int durationMs; // 加载耗时
    private int loadCount; // 加载次数
    private String channel;
    private String requestTag; //请求标志
    private int priority; // 广告位优先级


    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getPriority() {
        return priority;
    }

    public void setDurationMs(int durationMs) {
        this.durationMs = durationMs;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public int getDurationMs() {
        return durationMs;
    }

    public String getChannel() {
        return channel;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getRequestTag() {
        return requestTag;
    }

    /**
     * This is the only named result value; resultCode is a plain int and nothing in this class
     * rejects other values.
     */
    public interface Status {
        int SUCCESS = 1;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSessionId(String sessionId2) {
        this.sessionId = sessionId2;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }


    public String getAppKey() {
        return appKey;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
