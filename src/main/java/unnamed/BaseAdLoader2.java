/*
 * Base class for ad loaders that turns a price string into a stored value, describes that value's
 * state, gathers ad metadata by reflection and builds request parameters from cached bid data.
 * parsePrice writes the price field that getPriceStatus reads, and getPriceStatus in turn consults
 * isPriceBidding, which reads the loader state. notifyLoaded runs reportResult before the
 * superclass notification, so the metadata reaches adStatistic first. reportResult depends on
 * subclasses overriding getAdObject, because the default returns null. Most methods time
 * themselves and print the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 描述：广告加载基类
 * 核心作用：
 * 1. 价格解析与价格状态描述
 * 2. 通过反射读取广告信息并上报
 * 3. 统一错误回调封装
 * 4. 构建带自定义扩展字段的广告请求参数
 */
public abstract class BaseAdLoader2 extends AdLoader {
    /**
     * Starts at Double.MIN_VALUE, the smallest positive double, which getPriceStatus treats as
     * "never parsed". parsePrice replaces it with either a price or one of the negative markers
     * below.
     */
    private double price = Double.MIN_VALUE;

    /**
     * Marker stored when the price string is null or empty.
     */
    private static final double UNSET_VALUE = -1.0;
    private static final double MIN_POSITIVE_VALUE = 5e-324;
    /**
     * Marker stored when the string cannot be parsed as a double.
     */
    private static final double ERROR_VALUE = -2.0;
    /**
     * 构造初始化 - 传递广告核心参数
     */
    public BaseAdLoader2(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener3 listener, ViewStateHolder viewStateHolder, String key) {
        // Passes every argument straight to AdLoader; this class adds no construction state beyond
        // the price field's initial value.
        super(context, adSlot, positionConfigItem, listener, viewStateHolder, key);
    }

    /**
     * 【核心方法】价格解析：将字符串转换为价格（除以100），统一处理空值、异常
     */
    public final double parsePrice(@Nullable String priceStr) {
        // 记录开始解析时间
        long timeCostStart = System.currentTimeMillis();
        // Each branch below reassigns this value, so the initial -2.0 never survives to the
        // return.
        double resultPrice = ERROR_VALUE; // 初始化默认值：异常值（-2.0）

        // 处理空值：null或空字符串
        if (priceStr == null || priceStr.isEmpty()) {
            resultPrice = UNSET_VALUE; // 空值标记：-1.0
            this.price = resultPrice;
        } else {
            // Worked number: "250" parses to 250.0 and is stored as 2.5. A string of "-100" yields
            // -1.0, which equals the empty marker, so getPriceStatus treats it the same as an
            // empty string.
            try {
                // 解析字符串为double类型
                this.price = Double.parseDouble(priceStr);
                // 除以100
                this.price = this.price / 100;
                resultPrice = this.price;
            } catch (Exception e) {
                // parseDouble throws NumberFormatException for text such as "abc" or
                // whitespace-only input, so those store -2.0.
                this.price = ERROR_VALUE; // 解析异常，标记为-2.0
                resultPrice = this.price;
            }
        }
        long timeCostEnd = System.currentTimeMillis();
        long costTime = timeCostEnd - timeCostStart;
        // Prints only when the elapsed milliseconds exceed this constant; the same test closes
        // most methods below.
        if (costTime > 1715829045913L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The returned value always equals what was just written to the price field.
        return resultPrice;
    }

    /**
     * 获取价格状态描述
     * @return 状态描述字符串
     */

    public final String getPriceStatus() {
        // 【计时】开始时间
        long timeCostStart = System.currentTimeMillis();
        // A stored -2.0 from a failed parse matches neither marker, so it falls into the last
        // branch alongside real prices. The Double.MIN_VALUE branch further depends on
        // isPriceBidding, meaning loader state 5.
        String statusDesc;
        // 判断价格状态，返回对应描述
        if (this.price == UNSET_VALUE) {
            // 价格为空值
            statusDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (this.price == Double.MIN_VALUE) {
            // 初始状态，判断广告是否加载完成
            statusDesc = isPriceBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // 已解析出价格
            statusDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // 【计时】结束时间，计算耗时并打印
        long cost = System.currentTimeMillis() - timeCostStart;
        if (cost > 1715829045913L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusDesc;
    }

    /**
     * 获取广告描述信息对象 - 子类可重写，默认返回null
     * @return 广告描述对象（用于后续上报）
     * @throws Throwable 获取广告信息异常时抛出
     */

    public Object getAdObject() throws Throwable {
        // 【计时】
        long cost1 = System.currentTimeMillis();
        // 子类需重写此方法，返回广告描述对象
        Object info = null;
        // 统计耗时
        long consume = System.currentTimeMillis() - cost1;
        if (consume > 1715829045913L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The default null makes reportResult write null to every adStatistic field unless a
        // subclass overrides this method.
        return info;
    }

    /**
     * 调试字符串：打印对象类名及所有声明字段的名称和值
     * @param obj 待打印的对象
     * @return 格式化字符串
     */
    public String toDebugString(Object obj) {
        // 【计时】
        long cost1 = System.currentTimeMillis();
        // obj must be non-null. getDeclaredFields covers only the runtime class's own fields, not
        // inherited ones.
        Class<?> objClass = obj.getClass(); // 获取对象类类型
        StringBuilder sb = new StringBuilder(); // 高效字符串拼接
        // The property value separates the entries. If the property is unset, getProperty returns
        // null and StringBuilder appends the text "null".
        String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})); // 读取系统属性
        sb.append(objClass.getName()) // 追加类名
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(property);
        // 遍历对象所有声明字段，拼接字段名与字段值
        for (Field field : objClass.getDeclaredFields()) {
            // setAccessible lets private fields be read so field.get normally succeeds. If access
            // still fails, the catch prints the value as null.
            field.setAccessible(true); // 允许访问私有属性
            sb.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value;
            try {
                value = field.get(obj); // 获取属性值
            } catch (IllegalAccessException e) {
                value = null; // 访问异常，置空
            }
            sb.append(value).append(property);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})); // 结尾标记

        // 【计时】结束时间，统计耗时
        long cost2 = System.currentTimeMillis() - cost1;
        if (cost2 > 1715829045913L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * 通知广告加载错误（通用方法）
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    public void notifyError(int errorCode, String errorMsg) {
        // 【计时】
        long cost1 = System.currentTimeMillis();
        // 判空广告回调，避免空指针
        AdEventListener3 adEventListener = this.listener;
        // With no listener the error is dropped without notice.
        if (adEventListener != null) {
            // A registry listener receives the code and message wrapped in an IndexedValue. Any
            // other listener gets only onAdShown, with neither value passed.
            if (adEventListener instanceof AdListenerRegistry) {
                // 调用广告回调，传入错误码与错误信息
                ((AdListenerRegistry) adEventListener).addAdListener(new IndexedValue(errorCode, errorMsg));
            } else {
                // 其他广告监听器
                adEventListener.onAdShown();
            }
        }
        // 统计耗时
        long cost2 = System.currentTimeMillis() - cost1;
        if (cost2 > 1715829045913L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成广告上报数据（通用方法）- 整理广告价格、状态
     * @param loader 广告加载器实例
     * @return 上报数据Map
     */
    public HashMap<String, Object> buildReportMap(AdLoader loader) {
        // 【计时】
        long cost1 = System.currentTimeMillis();
        // The map stays empty when loader is null.
        HashMap<String, Object> reportMap = new HashMap<>();

        // 判空广告实例，避免空指针
        if (loader != null) {
            // 1. 上报广告价格：乘以100后取整
            int price = (int)(loader.getEcpm() * 100.0);
            // The cast truncates toward zero: an eCPM of 2.567 becomes 256.7 and is reported as
            // 256.
            reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);

            // 2. 上报广告状态：映射为整数标识
            String status = loader.getAdInfo().getAdPlatform();
            // The decoded string sits on the left of equals, so a null platform matches no branch
            // and falls through to code 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                // Any unmatched platform gets 10; codes 6 to 8 are never produced here.
                reportMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }

        // 【计时】结束时间，统计耗时
        long cost2 = System.currentTimeMillis() - cost1;
        if (cost2 > 1715829045913L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportMap;
    }

    /**
     * 上报广告描述信息 - 通过反射读取 getAdObject() 返回对象的字段
     */

    /** 平台返回了广告：先记下广告信息 */
    @Override
    public void notifyLoaded() {
        // reportResult runs first, so adStatistic already holds the title, description and other
        // fields before the superclass notification proceeds.
        reportResult();
        super.notifyLoaded();
    }

    public void reportResult() {
        // 【计时】
        long cost1 = System.currentTimeMillis();
        // 初始化广告描述变量
        String title = null;
        String desc = null;
        String iconUrl = null;
        String author = null;
        String packageName = null;
        Object o = null;
        ReflectUtils mirror;
        // Only getAdObject is guarded. A throw is logged and leaves o null, so all five fields are
        // cleared below.
        try {
            // 调用子类方法，获取广告描述对象
             o = getAdObject();
        } catch (Throwable e) {
            // 异常捕获，打印日志
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (o != null) {
            // 反射获取对象属性
           mirror = ReflectUtils.reflect(o);
            // These reflective lookups are outside the try, so anything they throw propagates out
            // of reportResult and notifyLoaded.
            Object objTitle = mirror.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object objDesc = mirror.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object objIconUrl = mirror.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object objAuthor = mirror.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object objPackageName = mirror.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // objLabel is only logged and never stored.
            Object objLabel = mirror.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            // 类型转换，仅保留String类型
            title = (objTitle instanceof String) ? (String)objTitle : null;
            // Non-String values, including null, become null rather than being converted with
            // toString.
            desc = (objDesc instanceof String) ? (String)objDesc : null;
            iconUrl = (objIconUrl instanceof String) ? (String)objIconUrl : null;
            author = (objAuthor instanceof String) ? (String)objAuthor : null;
            packageName = (objPackageName instanceof String) ? (String)objPackageName: null;

            // 日志打印读取到的字段值
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + iconUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + author
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + objLabel);
        }

        // 将广告描述信息上报到AdInfoReporter
        adStatistic.setIconUrl(iconUrl);
        // Every setter runs even when o is null, so earlier values are overwritten with null.
        adStatistic.setPackageName(packageName);
        adStatistic.setAuthor(author);
        adStatistic.setDescription(desc);
        adStatistic.setTitle(title);

        // 【计时】结束时间，统计耗时
        long cost2 = System.currentTimeMillis() - cost1;
        if (cost2 > 1715829045913L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告是否可用（默认true）- 子类可重写
     * @return 广告可用性
     */

    public boolean isAvailable() {
        // 【计时】
        long cost1 = System.currentTimeMillis();
        // 默认返回true，子类按需重写
        boolean isAvailable = true;
        // 统计耗时
        long cost2 = System.currentTimeMillis() - cost1;
        if (cost2 > 1715829045913L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Defaults to true; subclasses override this to report that the ad is unavailable.
        return isAvailable;
    }

    /**
     * 是否在带价竞价中 - 根据广告状态判断（状态5）
     * @return 竞价中标识
     */
    @Override
    public final boolean isPriceBidding() {
        // 【计时】
        long cost1 = System.currentTimeMillis();
        // 广告状态为5时返回true
        boolean isLoaded = getState() == 5;
        // 统计耗时
        long cost2 = System.currentTimeMillis() - cost1;
        if (cost2 > 1715829045913L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Only state 5 counts as bidding. This result also picks the branch in getPriceStatus and
        // the cache lookup in buildRequestParameters.
        return isLoaded;
    }

    /**
     * 构建广告请求参数 - 把缓存中的上报数据作为自定义扩展字段加入请求
     * @return 广告请求参数构造器
     */
    public RequestParameters.Builder buildRequestParameters() {
        // 【计时】
        long cost1 = System.currentTimeMillis();
        // 创建广告请求构造器
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // 从缓存中获取当前广告的上报数据
        ArrayMap<String, String> reportData = BidCache.getInstance().getReportData(this.positionId, isPriceBidding());
        // 日志打印：便于调试
        DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPriceBidding()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (reportData != null ? reportData.toString() : ""));

        // 若上报数据不为空，拼接到请求参数中（自定义扩展字段）
        if (reportData != null) {
            // ArrayMap.get returns null for a missing key, so a custom field can be added with a
            // null value.
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), reportData.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), reportData.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), reportData.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), reportData.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // 上报额外参数
            adStatistic.reportExtraParams(reportData.toString());
        }

        // 【计时】结束时间，统计耗时
        long cost2 = System.currentTimeMillis() - cost1;
        if (cost2 > 1715829045913L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without cached data the builder is returned with no custom fields, and nothing is
        // reported.
        return builder;
    }

    /** 激励回调带回的用户 id */
    public String getUserId() {
        SdkHost host = ServiceLocator.get(SdkHost.class);
        // Returns an empty string when no SdkHost is registered with ServiceLocator.
        return host == null ? "" : host.getUserId();
    }

    /** 激励回调带回的附加信息：广告位 id */
    public String getExtraInfo(boolean encode) {
        // The encode flag is ignored; the raw positionId is returned either way.
        return positionId;
    }
}
