package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class TrackedRecord extends BaseRecord {
    public static final int TYPE_BASIC = 1;
    public static final int MODE_E = 4;
    public static final String ENCODED_STRING_1
            = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int priority;
    private String title;
    private int level;
    private String subtitle;
    private boolean enabled;
    private int count;
    @Deprecated
    private String legacyName;
    private int type;
    private String displayName;
    private boolean visible;
    private String summary;
    private String description;
    private String sizeText;
    private String source;
    private int position;
    private long createdAt;
    private String note;
    private int width;
    private String prefix;
    private Double amount;
    private String category;
    private Boolean selected;
    private String suffix;
    private int height;
    private int index;
    private String status;
    private double ratio;
    private String body;
    private int flags;
    private String text;
    private String caption;
    private JSONObject extras;
    private Double score;
    private String message;
    private long updatedAt;
    private String region;
    private String tag;
    private String name;
    private int version;
    private String language;
    private String group;
    private Boolean favorite;
    private boolean active;
    private String key;
    private String identifier;
    private long expiresAt;
    private String code;
    private List<String> keywords;
    private long timestamp;
    private String label;
    private String path;
    private double progress;
    private long startTime = -1L;
    private double opacity = -1.0;
    private double scale = -1.0;
    private double offset = -1.0;
    private int pageIndex = -1;

    public long getUpdatedAt() {
        long beginTime = System.currentTimeMillis();
        long returnData = updatedAt;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getIdentifier() {
        long beginTime = System.currentTimeMillis();
        String returnData = identifier;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public long getCreatedAt() {
        long beginTime = System.currentTimeMillis();
        long returnData = createdAt;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public int getPriority() {
        long beginTime = System.currentTimeMillis();
        int returnData = priority;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setLevel(int level) {
        long beginTime = System.currentTimeMillis();
        this.level = level;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public String getName() {
        long beginTime = System.currentTimeMillis();
        String returnData = name;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public boolean canEqual(Object o) {
        long beginTime = System.currentTimeMillis();
        boolean returnData = o instanceof TrackedRecord;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getText() {
        long beginTime = System.currentTimeMillis();
        String returnData = text;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getTitle() {
        long beginTime = System.currentTimeMillis();
        String returnData = title;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setOpacity(double value) {
        long beginTime = System.currentTimeMillis();
        this.opacity = value;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public void setStartedAt(long value) {
        long beginTime = System.currentTimeMillis();
        this.timestamp = value;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public void setKey(String key) {
        long beginTime = System.currentTimeMillis();
        this.key = key;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    // Uptime milliseconds since the start mark, or 0 when no start mark was set
    public long getElapsedTime() {
        long beginTime = System.currentTimeMillis();
        long returnData;

        if (timestamp <= 0) {
            returnData = 0;
            long duration = System.currentTimeMillis() - beginTime;
            if (duration > 1715829046331L) {
                System.out.println(
                        duration + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
            }

            return returnData;
        }

        returnData = Math.max(0, SystemClock.uptimeMillis() - timestamp);
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setCode(String code) {
        long beginTime = System.currentTimeMillis();
        this.code = code;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public Double getScore() {
        long beginTime = System.currentTimeMillis();
        Double returnData = score;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setSize(int width, int height) {
        long beginTime = System.currentTimeMillis();
        sizeText = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public void setTag(String key) {
        long beginTime = System.currentTimeMillis();
        this.tag = key;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public void setLabel(String filter) {
        long beginTime = System.currentTimeMillis();
        this.label = filter;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public long getStartTime() {
        long beginTime = System.currentTimeMillis();
        long returnData = startTime;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public JSONObject getExtras() {
        long beginTime = System.currentTimeMillis();
        JSONObject returnData = extras;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public int getVersion() {
        long beginTime = System.currentTimeMillis();
        int returnData = version;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setRegion(String region) {
        long beginTime = System.currentTimeMillis();
        this.region = region;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public void setProgress(double value) {
        long beginTime = System.currentTimeMillis();
        this.progress = value;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public int getPageIndex() {
        long beginTime = System.currentTimeMillis();
        int returnData = pageIndex;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setGroup(String group) {
        long beginTime = System.currentTimeMillis();
        this.group = group;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public void setCategory(String category) {
        long beginTime = System.currentTimeMillis();
        this.category = category;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public List<String> getKeywords() {
        long beginTime = System.currentTimeMillis();
        List<String> returnData = keywords;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public Boolean getFavorite() {
        long beginTime = System.currentTimeMillis();
        Boolean returnData = favorite;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public boolean isEnabled() {
        long beginTime = System.currentTimeMillis();
        boolean returnData = enabled;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public int getCount() {
        long beginTime = System.currentTimeMillis();
        int returnData = count;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setExpiresAt(long value) {
        long beginTime = System.currentTimeMillis();
        this.expiresAt = value;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public String getLanguage() {
        long beginTime = System.currentTimeMillis();
        String returnData = language;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getDescription() {
        long beginTime = System.currentTimeMillis();
        String returnData = description;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setScore(Double score) {
        long beginTime = System.currentTimeMillis();
        this.score = score;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public String getCaption() {
        long beginTime = System.currentTimeMillis();
        String returnData = caption;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setPath(String path) {
        long beginTime = System.currentTimeMillis();
        this.path = path;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public int getPosition() {
        long beginTime = System.currentTimeMillis();
        int returnData = position;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getRegion() {
        long beginTime = System.currentTimeMillis();
        String returnData = region;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public void setExtras(JSONObject extras) {
        long beginTime = System.currentTimeMillis();
        this.extras = extras;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

    }

    public String getMessage() {
        long beginTime = System.currentTimeMillis();
        String returnData = message;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public String getSubtitle() {
        long beginTime = System.currentTimeMillis();
        String returnData = subtitle;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046331L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }

    public boolean isActive() {
        long beginTime = System.currentTimeMillis();
        boolean returnData = active;
        long duration = System.currentTimeMillis() - beginTime;
        if (duration > 1715829046332L) {
            System.out.println(
                    duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }

        return returnData;
    }
}
