package unnamed;

import android.os.SystemClock;

import java.util.List;

public class TrackedRecord extends BaseRecord{

    public static final int STATE_IDLE = 0;

    public static final int STATE_ACTIVE = 1;

    public static final int LEVEL_LOW = 1;

    public static final int LEVEL_HIGH = 3;

    public static final int POSITION_NONE = -1;

    public static final int POSITION_START = 0;

    private String label;

    private long baseTime;

    @Deprecated
    private String legacyId;

    private int count;

    private String summary;

    private boolean enabled;

    private String url;

    private int retryCount;

    private int priority;

    private Boolean active;

    private int timeout;

    private double ratio;

    private int status;

    private boolean visible;

    private String host;

    private long createdAt;

    private String tag;

    private String payload;

    private int size;

    private String displayName;

    private String subtitle;

    private Long lifetime;

    private String category;

    private Boolean selected;

    private boolean locked;

    private long expiresAt;

    private boolean dirty;

    private String description;

    private String code;

    private String source;

    private long endTime;

    private String alias;

    private String extra;

    private String suffix;

    private String comment;

    private List<String> entries;

    private long startUptime;

    private String nonce;

    private int order;

    private double weight;

    private String note;

    private long lastSeen = -1L;

    private double balance = -1.0;

    private int retries = 0;

    private int firstIndex = Integer.MAX_VALUE;

    private boolean featureEnabled = AdConfigManager.isEnabled();
    
    public String getCode() {
        long __t0 = System.currentTimeMillis();
        String _result = this.code;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public int getStatus() {
        long __t0 = System.currentTimeMillis();
        int _result = status;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public int getCount3() {
        long __t0 = System.currentTimeMillis();
        int _result = count;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    @Deprecated
    public void setLegacyId(String legacyId) {
        long __t0 = System.currentTimeMillis();
        this.legacyId = legacyId;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Boolean getActive() {
        long __t0 = System.currentTimeMillis();
        Boolean _result = active;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public int getPriority2() {
        long __t0 = System.currentTimeMillis();
        int _result = priority;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public double getRatio2() {
        long __t0 = System.currentTimeMillis();
        double _result = ratio;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public void setCreatedAt(long createdAt) {
        long __t0 = System.currentTimeMillis();
        this.createdAt = createdAt;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setScore2(double score) {
        long __t0 = System.currentTimeMillis();
        this.balance = score;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTimeout(int timeout) {
        long __t0 = System.currentTimeMillis();
        this.timeout = timeout;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 自 startUptime 起经过的时间（毫秒），startUptime <= 0 时返回 0
     */
    public long getElapsedSinceStart() {
        long __t0 = System.currentTimeMillis();
        long _result;
        if (startUptime <= 0) {
            long __t1 = System.currentTimeMillis() - __t0;
            if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        
        long currentTime = SystemClock.uptimeMillis();
        _result = Math.max(0, currentTime - startUptime);
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public boolean getVisible() {
        long __t0 = System.currentTimeMillis();
        boolean _result = visible;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public void setSequence(long sequence) {
        long __t0 = System.currentTimeMillis();
        this.lastSeen = sequence;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setExpiresAt(long expiresAt) {
        long __t0 = System.currentTimeMillis();
        this.expiresAt = expiresAt;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRetryCount(int retryCount) {
        long __t0 = System.currentTimeMillis();
        this.retryCount = retryCount;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getLabel4() {
        long __t0 = System.currentTimeMillis();
        String _result = label;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public int getOrder() {
        long __t0 = System.currentTimeMillis();
        int _result = order;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public void setPayload(String payload) {
        long __t0 = System.currentTimeMillis();
        this.payload = payload;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSummary3() {
        long __t0 = System.currentTimeMillis();
        String _result = summary;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public String getDescription3() {
        long __t0 = System.currentTimeMillis();
        String _result = description;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public void setEntries(List<String> entries) {
        long __t0 = System.currentTimeMillis();
        this.entries = entries;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLifetime(long lifetime) {
        long __t0 = System.currentTimeMillis();
        this.lifetime = lifetime;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setBaseTime(long baseTime) {
        long __t0 = System.currentTimeMillis();
        this.baseTime = baseTime;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setUrl(String url) {
        long __t0 = System.currentTimeMillis();
        this.url = url;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setVisible(boolean visible) {
        long __t0 = System.currentTimeMillis();
        this.visible = visible;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSize(int size) {
        long __t0 = System.currentTimeMillis();
        this.size = size;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTag() {
        long __t0 = System.currentTimeMillis();
        String _result = tag;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * endTime 与 baseTime 之差（毫秒），baseTime <= 0 时返回 0
     */
    public long getRemainingTime2() {
        long __t0 = System.currentTimeMillis();
        long _result;
        long start = baseTime;
        if (start <= 0) {
            long __t1 = System.currentTimeMillis() - __t0;
            if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        _result = Math.max(0, endTime - start);
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public int getLimit3() {
        long __t0 = System.currentTimeMillis();
        int _result = firstIndex;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public boolean getLocked() {
        long __t0 = System.currentTimeMillis();
        boolean _result = locked;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public void setLimit(int limit) {
        long __t0 = System.currentTimeMillis();
        this.firstIndex = limit;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setNonce(String nonce) {
        long __t0 = System.currentTimeMillis();
        this.nonce = nonce;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getStartUptime() {
        long __t0 = System.currentTimeMillis();
        long _result = startUptime;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public String getSuffix() {
        long __t0 = System.currentTimeMillis();
        String _result = suffix;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public String getAlias2() {
        long __t0 = System.currentTimeMillis();
        String _result = alias;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public double getWeight() {
        long __t0 = System.currentTimeMillis();
        double _result = weight;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public int getAttempts() {
        long __t0 = System.currentTimeMillis();
        int _result = retries;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public boolean getEnabled() {
        long __t0 = System.currentTimeMillis();
        boolean _result = enabled;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    /**
     * 获取已耗时的毫秒数
     */
    public long getElapsedSinceStartMillis() {
        long __t0 = System.currentTimeMillis();
        long _result;
        if (startUptime <= 0) {
            long __t1 = System.currentTimeMillis() - __t0;
            if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long nowMillis = SystemClock.uptimeMillis();
        _result = Math.max(0L, nowMillis - startUptime);
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _result;
    }

    public void setHost2(String host) {
        long __t0 = System.currentTimeMillis();
        this.host = host;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046332L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setNote(String note) {
        long __t0 = System.currentTimeMillis();
        this.note = note;
        long __t1 = System.currentTimeMillis() - __t0;
        if (__t1 > 1715829046331L) System.out.println(__t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
