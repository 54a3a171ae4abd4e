/*
 * Holds one ad click (a click time in milliseconds, the clicked app's package name and a session
 * id), with Gson mapping the first two to JSON keys. isExpired measures the age of the click
 * against the current clock. Every method here also times its own body with
 * System.currentTimeMillis and prints the elapsed time only when it exceeds a fixed threshold, so
 * the printing never changes what the method returns.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {

    /**
     * Must be epoch milliseconds, because isExpired subtracts it from System.currentTimeMillis;
     * the default of 0 makes a new record count as expired at once.
     */
    @SerializedName("clickTime")
    private long clickTime;

    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    private String sessionId;

    // 默认构造函数
    public AdClickRecord() {
    }

    // 检查记录是否已超过3天：
    // true: 已超过3天
    // false: 在3天内
    public boolean isExpired() {
        long start = System.currentTimeMillis();
        // The limit is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms; because of >=, a click exactly
        // that old already counts as expired, while a clickTime in the future gives a negative age
        // and never expires.
        boolean result = (System.currentTimeMillis() - clickTime) >= (3L * 24 * 60 * 60 * 1000);
        long end = System.currentTimeMillis();
        // Prints only if the measured span exceeds this threshold; result is computed before the
        // check and returned unchanged either way.
        if (end - start > 1715829046250L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getClickTime() {
        long start = System.currentTimeMillis();
        long result = clickTime;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046250L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setClickTime(long clickTime) {
        long start = System.currentTimeMillis();
        this.clickTime = clickTime;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046250L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdAppPackageName() {
        long start = System.currentTimeMillis();
        String result = adAppPackageName;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046250L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdAppPackageName(String packageName) {
        long start = System.currentTimeMillis();
        this.adAppPackageName = packageName;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046250L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSessionId() {
        long start = System.currentTimeMillis();
        String result = sessionId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046250L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSessionId(String sessionId) {
        long start = System.currentTimeMillis();
        this.sessionId = sessionId;
        long end = System.currentTimeMillis();
        if (end - start > 1715829046250L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Builds the text from decoded fragments around adAppPackageName and clickTime; sessionId
        // is left out of this string.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adAppPackageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                clickTime +
                '}';
        long end = System.currentTimeMillis();
        if (end - start > 1715829046250L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
