/*
 * Holds splash-screen settings as a single process-wide instance backed by the default MMKV store:
 * three rule strings and a JSON list of timeouts per user group. Each setter ignores empty input
 * and otherwise updates both the field and its stored copy. The constructor reloads the three rule
 * strings, while getTimeout reads the timeout JSON from the store on its first call if no value
 * has been set. A rule string splits into entries, and each entry into a device code checked
 * through DeviceCodeUtils, a resource code returned on a match, and an optional limit compared
 * with ComponentManager's count provider.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {
    public static final String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reading SingletonHolder.INSTANCE here initialises the holder class and runs the private
     * constructor, so this field and the holder's field refer to the same object.
     */
    private static final SplashTimeoutConfig INSTANCE = SplashTimeoutConfig.SingletonHolder.getInstance();

    /**
     * Sentinel that getTimeout returns when the device's group has no entry; hasTimeout compares
     * against it.
     */
    private final int unsetValue = -2;

    /**
     * Opened once in the constructor; every setter and the lazy timeout load go through it.
     */
    private final MMKV kvStore;

    private String primaryRules;
    private String secondaryRules;
    private String fallbackRule;
    /**
     * Null until setTimeoutJson runs or getTimeout fills it from the store.
     */
    private String timeoutJson;
    public String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // -1: not loaded yet, -2: no timeout configured for the current user group
    private int cachedTimeout = -1;

    /**
     * Splits the input on a separator and returns true when any piece equals the decimal text of
     * DeviceCodeUtils.deviceCheckDigit(), so group 3 matches the piece "3". Empty input, or any
     * exception during the scan, gives false.
     */
    private boolean containsCurrentGroup(String ruleWithPurchase) {
        if (TextUtils.isEmpty(ruleWithPurchase)) return false;
        String purchaseGroupStr = String.valueOf(DeviceCodeUtils.deviceCheckDigit());
        try {
            String[] allGroups = ruleWithPurchase.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String group : allGroups) {
                if (purchaseGroupStr.equals(group)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Null or empty input is ignored, so this and the other setters can replace a value, in memory
     * and in the store, but never clear it.
     */
    public void setSecondaryRules(String secondaryRules) {
        if (TextUtils.isEmpty(secondaryRules)) {
            return;
        }
        this.secondaryRules = secondaryRules;
        kvStore.encode(StringDecoder.decode(new byte[]{},
                new byte[]{}), secondaryRules);
    }

    /**
     * Goes through getTimeout, so the first call also triggers the lazy load. The result is true
     * unless the cached value is the -2 sentinel.
     */
    public boolean hasTimeout() {
        int timeout = getTimeout();
        return timeout != unsetValue;
    }

    /**
     * After getTimeout has cached a value, calling this no longer changes what getTimeout returns,
     * because the cache is never reset.
     */
    public void setTimeoutJson(String timeoutJson) {
        if (TextUtils.isEmpty(timeoutJson)) {
            return;
        }
        this.timeoutJson = timeoutJson;
        kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutJson);
    }

    /**
     * Returns null when the config provider disables the first splash. A non-empty rule from the
     * provider wins, and the stored fallback rule is matched only when the provider gives null or
     * an empty string.
     */
    public String resolveRule() {
        if (ComponentManager.Companion.getInstance().getConfigProvider().isFirstSplashDisabled()) {
            return null;
        }
        String firstSplashRule = ComponentManager.Companion.getInstance().getConfigProvider().getFirstSplashRule();
        if (firstSplashRule == null || firstSplashRule.isEmpty()) {
            firstSplashRule = matchRule(fallbackRule);
        }
        return firstSplashRule;
    }

    public void setPrimaryRules(String primaryRules) {
        if (TextUtils.isEmpty(primaryRules)) {
            return;
        }
        this.primaryRules = primaryRules;
        kvStore.encode(StringDecoder.decode(new byte[]{},
                new byte[]{}), primaryRules);
    }

    public int getTimeout() {
        // The -1 check lets the parse run at most once per instance. The first call caches either
        // a group's timeout or the -2 sentinel.
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(timeoutJson)) {
                timeoutJson = kvStore.decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            if (!TextUtils.isEmpty(timeoutJson)) {
                List<FirstSplashTimeoutBean> dataList = null;
                try {
                    // Malformed JSON leaves dataList null, and the method then falls through to
                    // the -2 sentinel.
                    dataList = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (dataList != null) {
                    int deviceGroup = DeviceCodeUtils.deviceCheckDigit();
                    for (FirstSplashTimeoutBean item : dataList) {
                        // The first entry whose userGroup equals the device group decides the
                        // value. Entries without a group are skipped.
                        if (item.userGroup != null && item.userGroup == deviceGroup) {
                            // An entry with no timeout defaults to 5; for example, an entry for
                            // group 3 that has no timeout gives 5 on a group-3 device.
                            cachedTimeout = item.timeout == null ? 5 : item.timeout;
                            break;
                        }
                    }
                }
            }
        }
        // Reached with -1 when no entry matched, and also when a matching entry's timeout is
        // itself -1; both cases are cached as -2.
        if (cachedTimeout == -1) {
            cachedTimeout = unsetValue;
        }
        return cachedTimeout;
    }

    /**
     * Returns the resource code of the first rule whose device code matches the current device.
     * A rule with a third part only matches while the current count for its resource code
     * is below that number.
     *
     * @param rules the rules to search
     * @return the resource code of the matching rule, or null
     */
    public String matchRule(String rules) {
        if (rules != null) {
            // Only the first entry whose device code matches decides the result. Later entries are
            // not consulted even when that entry returns null, and entries with fewer than two
            // parts are skipped.
            String[] ruleArr = rules.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String rule : ruleArr) {
                String[] ruleSet = rule.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ruleSet.length > 1) {
                    String deviceCode = ruleSet[0];
                    String resourceCode = ruleSet[1];
                    if (DeviceCodeUtils.matchesDeviceCode(deviceCode)) {
                        if (ruleSet.length > 2) {
                            // A third part that is not an integer makes parseInt throw
                            // NumberFormatException out of this method.
                            int resourceClassCode = Integer.parseInt(ruleSet[2]);
                            String ruleDetail = StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + resourceCode + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + resourceClassCode;
                            int currentCount = ComponentManager.Companion.getInstance().getCountProvider().getCount(resourceCode);
                            String stackRuleDetail = StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + resourceCode + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + currentCount;
                            // With a limit of 3, counts 0 to 2 return the resource code, and a
                            // count of 3 or more returns null.
                            if (currentCount < resourceClassCode) {
                                return resourceCode;
                            } else {
                                String blockDesc = StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + resourceCode + StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                return null;
                            }
                        } else {
                            String ruleDetail = StringDecoder.decode(new byte[]{}, new byte[]{}) + resourceCode
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return resourceCode;
                        }
                    }
                }
            }
        }
        return null;
    }

    public String matchSecondaryRule() {
        // Uses the same matching and count limit as matchRule, applied to the stored secondary
        // rules.
        return matchRule(secondaryRules);
    }

    public String matchPrimaryRule() {
        // Parses entries the same way as matchRule but ignores any third part, so primary rules
        // have no count limit.
        if (primaryRules != null) {
            String[] ruleArr = primaryRules.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String rule : ruleArr) {
                String[] ruleSet = rule.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ruleSet.length > 1) {
                    String deviceCode = ruleSet[0];
                    String resourceCode = ruleSet[1];
                    boolean matchesDeviceCode = DeviceCodeUtils.matchesDeviceCode(deviceCode);
                    if (matchesDeviceCode) {
                        return resourceCode;
                    }
                }
            }
        }
        return null;
    }

    public void setFallbackRule(String fallbackRule) {
        if (TextUtils.isEmpty(fallbackRule)) {
            return;
        }
        this.fallbackRule = fallbackRule;
        kvStore.encode(StringDecoder.decode(new byte[]{},
                new byte[]{}), fallbackRule);
    }

    public static class SingletonHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

        private SingletonHolder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private so that only SingletonHolder creates the instance.
     */
    private SplashTimeoutConfig() {
        kvStore = MMKV.defaultMMKV();
        primaryRules = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryRules = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fallbackRule = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
