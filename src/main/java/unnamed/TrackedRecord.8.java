package unnamed;

import java.util.List;

import org.json.JSONObject;

public class TrackedRecord extends BaseRecord {
    public static final int MODE_D = 4;
    public static final int MODE_E = 4;
    public static final int MODE_C = 3;
    public static final int MODE_B = 2;
    public static final int MODE_A = 0;
    public static final int MODE_F = 2;
    public static final int LEVEL_LOW = 1;
    public static final int MODE_H = 2;
    public static final int MODE_I = 4;
    public static final int LEVEL_MINOR = 1;
    public static final int LEVEL_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int LEVEL_MAJOR = 3;
    public static final int NOT_SET = -1;
    public static final int LEVEL = 2;

    public static final String BASE_TEXT = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String DEFAULT_TEXT = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    public static final String DEFAULT_TEXT2 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
    private String accountName;
    private int count;
    private String address;
    private long createdAt;
    private Boolean active2;
    private String alias;
    private String alias2;
    private String alias3;
    private List<String> entries;
    private int count2;
    private String alias4;
    private boolean active;
    private int count3;
    @Deprecated
    private String alias5;
    private int count4;
    private String amount;
    private boolean active3;
    private String author;
    private String author2;
    private int hits;
    private long createdAt2;
    private String barcode;
    private String body;
    private Double rating;
    private String body2;
    private Boolean enabled;
    private String body3;
    private int level;
    private int orderIndex;
    private String category;
    private double ratio;
    private String category2;
    private int pageSize;
    private String category3;
    private String category5;
    private String categoryCode;
    private JSONObject metadata;
    private String code;
    private String code2;
    private String code3;
    private String code4;
    private boolean active4;
    private String content;
    private String coverImageUrl;
    private long duration;
    private int sortOrder;
    private String currency;
    private String deliveryNote;
    private String depthValue;
    private int sequence;
    private long deadline2;
    private String description;
    private String description2;
    private String description3;
    private int position;
    private String detail;
    private String detail2;
    private boolean hasCover;
    private int total;
    private String host;
    private String iconUrl;
    private Long deadline;
    private String keyword;
    private Boolean approved;
    private boolean elapsed;
    private long expiresAt;
    private boolean available;
    private String key;
    private String key2;
    private long lastSeen;
    private String label;
    private String model;
    private String name;
    private String note;
    private List<String> tags;
    private long updatedAt;
    private String footer;
    private String flagText;
    private String region;
    private String summary;
    private int limit;
    private double weight2;
    private String subtitle;
    private long balance = -1;
    private double progress = -1;
    private double scale = -1.0d;
    private double maxScore = -1.0d;
    private double minScore = -1.0d;
    private int retries = 0;
    private int rank = -1;
    private boolean featureEnabled = AdConfigManager.isEnabled();

    @Override
    public String toString() {
        long now = System.currentTimeMillis();
        String result3 = new StringBuilder()
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOwner())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDetail())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLocale())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAuthor())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartMark())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOrder())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVersion())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOffset())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHeader())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRegion())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCountValue())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAlias())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRegionName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRegionMode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBarcode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSource())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKey())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVariant())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEndpointUrl())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getContent())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartMillis())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExpiryMillis())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getActiveFlag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimeout())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getElapsed())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartUptime())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOffsetMillis())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCode2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getProgress())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDisplayName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSubtitle())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFraction())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUpdatedAt())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getItems())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTagList())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getToken())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKey2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFooter())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUri())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSuffix())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount2Value())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScale2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEnabledFlag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAttempts())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBalance())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAccountName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescriptionText())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHint())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEnabled())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPageIndex())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPayload())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategoryName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRank())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAttemptCount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getItems2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBody())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVisible())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getActive())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getActive2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getValid())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isActive())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTags())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAlias2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategoryTwo())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel4())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLocked())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStatus())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHeader2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScale())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSortOrder())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getColumnIndex())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getProgressValue())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getThreshold())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .toString();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1715829046333L) {
            System.out.println(cost
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result3;
    }
}
