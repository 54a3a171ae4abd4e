package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TrackedRecord extends BaseRecord {

    public static final int STATE_FOURTH = 4;
    public static final int TYPE_BASIC = 1;
    public static final int LEVEL_HIGHEST = 4;
    public static final int STATE_THIRD = 3;
    public static final int TYPE_EXTENDED = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int STATE_INITIAL = 0;
    public static final int STATE_SECOND = 2;
    public static final int STATE_ACTIVE = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int MODE_FOURTH = 4;
    public static final int MODE_SECOND = 2;
    public static final int TYPE_FOURTH = 4;
    public static final int TYPE_THIRD = 3;
    public static final int MODE_FIRST = 1;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int SOURCE_PRIMARY = 1;
    public static final int MODE_THIRD = 3;
    public static final int INVALID_VALUE = -1;
    public static final int MODE_NONE = 0;
    public static final int SOURCE_SECONDARY = 2;
    public static final String TEXT_ALPHA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_BRAVO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_CHARLIE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_DELTA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_ECHO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_FOXTROT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_GOLF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_HOTEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_INDIA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_JULIETT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KILO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_LIMA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_MIKE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_NOVEMBER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_OSCAR = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String title;
    private int hits;
    private String description;
    private long duration;
    private Boolean enabled;
    private int index;
    private String caption;
    private String category2;
    private String summary;
    private List<String> tags;
    private int slotCount;
    private int columnIndex;
    private String username;
    private boolean dirty;
    private int count2;
    @Deprecated
    private String legacyCode;
    private int sortOrder;
    private String name;
    private boolean visible;
    private String content;
    private String symbol;
    private String key;
    private String deliveryNote;
    private int count4;
    private long createdAt;
    private String date;
    private int priority2;
    private String lang;
    private Double score;
    private String coverImageUrl;
    private Boolean approved;
    private String barcode;
    private int priority;
    private int pageSize;
    private String group;
    private double ratio;
    private String category;
    private int sequence;
    private String body2;
    private boolean configFromCache;
    private String caption2;
    private String category3;
    private String description2;
    private JSONObject metadata;
    private Double rating;
    private String alias;
    private String code;
    private String code2;
    private String code3;
    private boolean algStrategy;
    private String code4;
    private String category4;
    private long timestamp;
    private int level;
    private String iconUrl;
    private String value;
    private double ratio2;
    private String context;
    private int mode;
    private String remark;
    private long createdAt2;
    private String ref;
    private String detail;
    private String note;
    private int orderIndex;
    private String footer;
    private double weight;
    private String region;
    private int version;
    private boolean hasCover;
    private int count3;
    private String detail2;
    private String subtitle;
    private Long deadline;
    private String flagText;
    private Boolean confirmed;
    private boolean active3;
    private long expiresAt;
    private boolean active2;
    private String body;
    private String model;
    private String label;
    private long deadline2;
    private String filter;
    private String keyword;
    private String categoryCode;
    private String token;
    private List<String> entries;
    private long updatedAt;
    private String record;
    private String alias4;
    private String currency;
    private String extra;
    private String origin;
    private String source;
    private int count;
    private double factor;
    private String tag;
    private long lastSeen = -1L;
    private double predictEcpmDefault = -1.0;
    private double maxScore = -1.0;
    private double minScore = -1.0;
    private double balance = -1.0;
    private int retries = 0;
    private int limit = Integer.MAX_VALUE;
    private int position = -1;
    private int slot = -1;
    private Boolean useLocalStgFlag = null;
    private boolean featureEnabled = AdConfigManager.isEnabled();

    /**
     * Creates a record from a position config bean.
     */
    public static TrackedRecord fromPositionConfig(PositionConfigBean config) {
        long t1 = System.currentTimeMillis();
        TrackedRecord record = new TrackedRecord();
        record.setCpAdPosId(config.getCpAdPosId());
        record.setVAdPosId(config.getVAdPosId());
        record.setVadPosName(config.getVadPosName());
        record.setAdPosName(config.getAdPosName());
        record.setAdPositionType(config.getAdPositionType());
        record.setAdPositionTypeName(config.getAdPositionTypeName());
        record.setDetail2(config.getStgId());
        record.setSuffix2(config.getStgName());
        record.setBody(config.getCrowdId());
        record.setNote(config.getModuleId());
        record.setCategory2(config.getModuleName());
        record.setLimit(config.getEcpmLimit());
        record.setRetries(config.getShowLimit());
        record.setConfigFromCache(config.isConfigFromCache());
        record.setActive2(config.isUsePresetCache());
        record.setAccountName(config.getUseLocalStgReason());
        record.setAlgStrategy(config.isAlgStrategy());
        record.setTagsFromMap(config.getPredictEcpmMap());
        record.setFilter(config.getPredictId());
        record.setVersion(config.getAutoStrategyType());
        record.setSlot(config.getAutoStrategyType());
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    public void setAlias(String alias) {
        long t1 = System.currentTimeMillis();
        this.alias = alias;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthor(String author) {
        long t1 = System.currentTimeMillis();
        this.username = author;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHasCover(boolean hasCover) {
        long t1 = System.currentTimeMillis();
        this.hasCover = hasCover;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isHasCover() {
        long t1 = System.currentTimeMillis();
        boolean result = this.hasCover;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getKey() {
        long t1 = System.currentTimeMillis();
        String result = this.key;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setIconUrl(String iconUrl) {
        long t1 = System.currentTimeMillis();
        this.iconUrl = iconUrl;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public String getLegacyCode() {
        long t1 = System.currentTimeMillis();
        String result = this.legacyCode;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getFlagText() {
        long t1 = System.currentTimeMillis();
        String result = this.flagText;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getBalance() {
        long t1 = System.currentTimeMillis();
        double result = this.balance;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setVisible(boolean visible) {
        long t1 = System.currentTimeMillis();
        this.visible = visible;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String description) {
        long t1 = System.currentTimeMillis();
        this.description = description;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCategoryCode(String categoryCode) {
        long t1 = System.currentTimeMillis();
        this.categoryCode = categoryCode;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive3(boolean active) {
        long t1 = System.currentTimeMillis();
        this.active3 = active;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKeyword() {
        long t1 = System.currentTimeMillis();
        String result = this.keyword;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCoverImageUrl() {
        long t1 = System.currentTimeMillis();
        String result = this.coverImageUrl;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setOrderIndex(int orderIndex) {
        long t1 = System.currentTimeMillis();
        this.orderIndex = orderIndex;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDetail2(String detail2) {
        long t1 = System.currentTimeMillis();
        this.detail2 = detail2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCreatedAt(long createdAt) {
        long t1 = System.currentTimeMillis();
        this.createdAt = createdAt;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getOrderIndex() {
        long t1 = System.currentTimeMillis();
        int result = this.orderIndex;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getIconUrl() {
        long t1 = System.currentTimeMillis();
        String result = this.iconUrl;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(Boolean enabled) {
        long t1 = System.currentTimeMillis();
        this.enabled = enabled;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long t1 = System.currentTimeMillis();
        int result = this.priority;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAlias4(String alias4) {
        long t1 = System.currentTimeMillis();
        this.alias4 = alias4;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory2() {
        long t1 = System.currentTimeMillis();
        String result = this.category2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setColumnIndex(int columnIndex) {
        long t1 = System.currentTimeMillis();
        this.columnIndex = columnIndex;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote(String note) {
        long t1 = System.currentTimeMillis();
        this.note = note;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAlias() {
        long t1 = System.currentTimeMillis();
        String result = this.alias;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCount2(int count2) {
        long t1 = System.currentTimeMillis();
        this.count2 = count2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046331L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDeadline2() {
        long t1 = System.currentTimeMillis();
        long result = this.deadline2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715829046332L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
