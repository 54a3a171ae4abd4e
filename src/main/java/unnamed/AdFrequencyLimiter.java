/*
 * Decides whether an ad placement may be shown, using rules parsed from a JSON array and kept in a
 * map keyed by placement. Rules come from updateRules, which parses them at once and stores the
 * raw JSON in MMKV on a background task, or lazily from that stored copy the first time isAllowed
 * needs them. A rule is kept only when one of its user groups matches the device code. isAllowed
 * compares the rule's day limit with days since registration and its count limit with the app
 * launch count; a missing rule, no rules or bad input all give false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>广告投放频率控制工具类</p>
 */
public class AdFrequencyLimiter {

    private static final String ruleCacheKeyA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * MMKV key under which the raw rule JSON is persisted by saveRules and read back by getRules.
     */
    private static final String ruleCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{}) + AdFrequencyLimiter.class.getSimpleName();

    /**
     * Null until a load gets past the OAID check and parses a non-null list, so getRules retries
     * loading on every call until then.
     */
    private Map<String, AdRule> rulesByPlacement = null;

    /**
     * MMKV instance fetched once, when the singleton is constructed, and used for both reading and
     * writing the rule cache.
     */
    private final MMKV storage = MmkvManager.getInstance()
            .getMmkv(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

    public static AdFrequencyLimiter getInstance(){
        return SingletonHolder.getInstance();
    }

    /**
     * Holder idiom: the instance is created when this class is first initialised, which happens on
     * the first getInstance call.
     */
    public static final class SingletonHolder{
        private static final AdFrequencyLimiter instance = new AdFrequencyLimiter();
        private SingletonHolder(){}
        public static AdFrequencyLimiter getInstance(){return instance;}
    }

    /**
     * Rebuilds rulesByPlacement from a JSON array; any exception is swallowed, so the map keeps
     * whatever state it reached.
     */
    @SuppressWarnings("all")
    private void loadRules(String initAdCapConfig) {
        // Without an OAID nothing is parsed and the previous map, or null, is left as it was.
        if (TextUtils.isEmpty(DeviceInfoHelper.getOaidCompat(AppUtils2.getApplication()))) {
            return;
        }
        try {
            if (initAdCapConfig != null) {
                List<AdRule> ruleList = JSON.parseArray(initAdCapConfig, AdRule.class);

                if (ruleList != null) {

                    // The new map replaces the old one before the loop, so an exception part-way
                    // through leaves only the rules added so far.
                    rulesByPlacement = new HashMap<>();

                    for (AdRule ruleItem : ruleList) {
                        // A null userGroup gives a null array here, and the loop then throws; the
                        // catch below ends loading with the map as built so far.
                        String[] userGroupArr = ruleItem.splitUserGroups();
                        for (String userGroup : userGroupArr) {
                            if (DeviceCodeUtils.matchesDeviceCode(userGroup)) {
                                // Two kept rules with the same placement overwrite each other, and
                                // the later one in the array wins.
                                rulesByPlacement.put(ruleItem.adPlacement, ruleItem);
                            }
                        }
                    }

                }
            }
        }catch (Exception e){}
    }

    /**
     * 获取广告投放规则
     */
    private Map<String, AdRule> getRules(){

        // Lazy load: the first caller parses the stored JSON; a null result here means the OAID
        // was missing or no list was parsed.
        if (rulesByPlacement == null) {
            loadRules(storage.decodeString(ruleCacheKey, ""));
        }

        return rulesByPlacement;
    }

    /**
     * 保存缓存的广告投放规则
     */
    private void saveRules(String adCapNodesJson){
        try {
            storage.encode(ruleCacheKey, adCapNodesJson);
        } catch (Exception ignored) {}
    }

    /**
     * 更新广告投放规则
     */
    public void updateRules(String frequencies) {

        if (TextUtils.isEmpty(frequencies)) {
            return;
        }

        // Parsing happens on the caller's thread so the new rules apply immediately; the save runs
        // afterwards and is done even when loadRules returned early, so the cache can be parsed
        // later once an OAID exists.
        loadRules(frequencies);
        TaskExecutor2.getInstance()
                .execute(() -> saveRules(frequencies));
    }

    /**
     * true：允许正常展示广告   false:不允许正常展示广告
     */
     public boolean isAllowed(String adPlacement) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        int firstDay;
        int secondDay;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Null and empty rule maps both deny ads, so nothing is shown before rules are loaded.
        Map<String, AdRule> rules = getRules();

        if (rules == null) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }else if(rules.isEmpty()){
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }


        // A placement with no matching rule is denied rather than allowed.
        if(rules.containsKey(adPlacement)){

            AdRule rule = rules.get(adPlacement);

            if(rule != null){

                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String dayAndTimes = rule.dayAndTimes;

                // A null dayAndTimes, a value with fewer than two parts or a non-integer part
                // throws, and the catch denies the ad.
                try {
                    String[] split = dayAndTimes.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    firstDay = Integer.parseInt(split[0]);
                    secondDay = Integer.parseInt(split[1]);

                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    UserInfo userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                    // Without user info the registration time falls back to the current time, so
                    // the interval measured spans no time.
                    long nowDate = System.currentTimeMillis();
        
                    //间隔天数
                    long regDay = DateUtils4.absoluteDaysBetween(userInfo != null ? userInfo.registerTime : nowDate, System.currentTimeMillis());

                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    // The day limit is exclusive: with a first number of 7, a user registered 6
                    // days ago passes, and one registered 7 days ago is denied.
                    if (
                            regDay < firstDay) {

                        StringDecoder.decode(new byte[]{},
                                new byte[]{});

                        // A count limit of -1 means that, inside the day window, the launch count
                        // is not checked.
                        if(secondDay == -1){
                            //无限制
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            return true;
                        }

                        // The count limit is inclusive: with a second number of 3, launch counts 0
                        // to 3 allow the ad and 4 denies it.
                        long launchCount = AppPrefs.getLaunchCount();

                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});

                        //再判断app启动次数是否不超过配置项
                        if(launchCount <= secondDay){

                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }else {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});

                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return false;
                        }


                    } else {

                        StringDecoder.decode(new byte[]{},
                                new byte[]{});

                        StringDecoder.decode(new byte[]{},
                                new byte[]{});

                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }
                }catch (Exception e){
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});

                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
            }else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                return false;
            }

        }else {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

            return false;
        }

    }

    private AdFrequencyLimiter(){}

    /**
     * 该类是广告投放规则类
     * userGroup   : 用户分组
     * adPlacement : 广告位
     * dayAndTimes : 注册天数和启动app次数
     */
    public static class AdRule{
        /**
         * Field names match the JSON keys read by fastjson; dayAndTimes holds the two integers,
         * days then launches, joined by a fixed separator.
         */
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "adPlacement")
        public String adPlacement;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Splits userGroup on a fixed separator; returns null, not an empty array, when userGroup
         * is null.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }
}
