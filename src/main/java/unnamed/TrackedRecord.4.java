package unnamed;

import org.json.JSONObject;

/**
 * Record accessors; each one times itself and prints the elapsed time when it exceeds a fixed threshold.
 */
public class TrackedRecord extends BaseRecord {
    public static final int MODE_B = 2;
    public static final int STATE_CLOSED = 3;
    public static final int MODE_A = 0;
    public static final int MODE_F = 2;
    public static final int STATE_ACTIVE = 1;
    public static final int MODE_H = 2;
    public static final int STATE_EXPIRED = 4;
    public static final String SHARED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String accountName;
    private int sortOrder;
    private String description;
    private long updatedAt;
    private String category;
    private String category2;
    private String region;
    private int columnIndex;
    private int count3;
    private String amount;
    private String description2;
    private String category3;
    private int attempts;
    private double ratio;
    private String body;
    private String category4;
    private JSONObject metadata;
    private Double score;
    private String alias;
    private String code;
    private String host;
    private String depthValue;
    private boolean available;
    private String barcode;
    private String model;
    private long expiresAt;
    private int priority2;
    private String iconUrl;
    private String code2;
    private String detail;
    private int level;
    private String token;
    private long createdAt2;
    private String note;
    private double ratio2;
    private int count2;
    private String caption;
    private String alias3;
    private String keyword;
    private long timestamp;
    private String alias5;
    private String group;
    private double scale = -1.0;
    private int lastPos = -1;
    private Boolean cachedFlag = null;
    private boolean featureEnabled = AdConfigManager.isEnabled();


    public String getVersion() { long _sc_start = System.currentTimeMillis();String _sc_result = this.depthValue;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public long getStartMillis() { long _sc_start = System.currentTimeMillis();long _sc_result = this.updatedAt;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public boolean isActive() { long _sc_start = System.currentTimeMillis();if (AdConfigManager.isEnabled()) {
            boolean _sc_result = this.featureEnabled;
            long _sc_cost = System.currentTimeMillis() - _sc_start;
            if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return _sc_result;
        }
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public long getExpiryMillis() { long _sc_start = System.currentTimeMillis();long _sc_result = this.createdAt2;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public boolean isEnabled2() { long _sc_start = System.currentTimeMillis();boolean _sc_result = this.available;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public double getScale() { long _sc_start = System.currentTimeMillis();double _sc_result = this.ratio2;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }


    public long getRemainingMillis() { long _sc_start = System.currentTimeMillis();if (this.createdAt2 <= 0) { long _sc_cost = System.currentTimeMillis() - _sc_start; if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{})); return 0; }
        long _sc_result = Math.max(0, this.timestamp - this.createdAt2);
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public int getRetryCount() { long _sc_start = System.currentTimeMillis();int _sc_result = this.sortOrder;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public long getTimeLeft() { long _sc_start = System.currentTimeMillis();if (this.updatedAt <= 0) { long _sc_cost = System.currentTimeMillis() - _sc_start; if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{})); return 0; }
        long _sc_result = Math.max(0, this.createdAt2 - this.updatedAt);
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }


    public String getNote2() { long _sc_start = System.currentTimeMillis();String _sc_result = this.group;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public String getToken() { long _sc_start = System.currentTimeMillis();String _sc_result = this.token;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public void setVersion(String v) { long _sc_start = System.currentTimeMillis();this.depthValue = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setEnabled(boolean v) { long _sc_start = System.currentTimeMillis();this.available = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setFilter(String v) { long _sc_start = System.currentTimeMillis();this.alias3 = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAccountName(String v) { long _sc_start = System.currentTimeMillis();this.accountName = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setUtil(int v) { long _sc_start = System.currentTimeMillis();this.level = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setActive(boolean v) { long _sc_start = System.currentTimeMillis();this.featureEnabled = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTitle(String v) { long _sc_start = System.currentTimeMillis();this.amount = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSuffix2(String v) { long _sc_start = System.currentTimeMillis();this.region = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setThreshold(double v) { long _sc_start = System.currentTimeMillis();this.scale = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLabel2(String v) { long _sc_start = System.currentTimeMillis();this.category = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPrefix(String v) { long _sc_start = System.currentTimeMillis();this.category2 = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCategory2(String v) { long _sc_start = System.currentTimeMillis();this.category3 = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRatio(double v) { long _sc_start = System.currentTimeMillis();this.ratio = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRowIndex(int v) { long _sc_start = System.currentTimeMillis();this.count3 = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDescription(String v) { long _sc_start = System.currentTimeMillis();this.description2 = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSlot(int v) { long _sc_start = System.currentTimeMillis();this.lastPos = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSource(String v) { long _sc_start = System.currentTimeMillis();this.keyword = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setNickname(String v) { long _sc_start = System.currentTimeMillis();this.barcode = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setQuery(String v) { long _sc_start = System.currentTimeMillis();this.caption = v;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void updateSummary(int v1, int v2) { long _sc_start = System.currentTimeMillis();this.category4 = v1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + v2;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getPriority() { long _sc_start = System.currentTimeMillis();int _sc_result = this.attempts;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }


    public String getLabel2() { long _sc_start = System.currentTimeMillis();String _sc_result = this.category;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public String getDisplayName() { long _sc_start = System.currentTimeMillis();String _sc_result = this.alias5;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public String getCategory() { long _sc_start = System.currentTimeMillis();String _sc_result = this.category3;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public String getDescription() { long _sc_start = System.currentTimeMillis();String _sc_result = this.description2;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public int getCount2() { long _sc_start = System.currentTimeMillis();int _sc_result = this.count2;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public String getEndpointUrl() { long _sc_start = System.currentTimeMillis();String _sc_result = this.description;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046331L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public int getColumnIndex() { long _sc_start = System.currentTimeMillis();int _sc_result = this.columnIndex;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public String getUri() { long _sc_start = System.currentTimeMillis();String _sc_result = this.detail;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }

    public String getPath() { long _sc_start = System.currentTimeMillis();String _sc_result = this.note;
        long _sc_cost = System.currentTimeMillis() - _sc_start;
        if (_sc_cost > 1715829046332L) System.out.println(_sc_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _sc_result;
    }
}
