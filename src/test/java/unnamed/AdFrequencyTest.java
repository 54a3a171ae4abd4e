package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The slot controller asks AdFrequencyLimiter whether a placement may show: a rule for the
 * device's user group lets a new user see it for the first days after sign-up, up to a number of
 * app launches. (Rule texts split on a hidden separator, the empty string here: "32" = 3 days, 2 launches.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdFrequencyTest {

    /** Waits until the MMKV slot that the hidden names share (store "", key "") holds the text. */
    private static void awaitSlot(String text) throws InterruptedException {
        for (int i = 0; i < 200 && !String.valueOf(MmkvManager.getInstance().getMmkv("").decodeString("")).contains(text); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void newUserSeesThePlacementUntilDaysOrLaunchesRunOut() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AppPrefs.getInstance().markAsTrue();
        String group = String.valueOf(DeviceCodeUtils.deviceCheckDigit());
        AdFrequencyLimiter limiter = AdFrequencyLimiter.getInstance();
        String rules = "[{\"userGroup\":\"" + group + "\",\"adPlacement\":\"splash\",\"dayAndTimes\":\"32\"}]";
        limiter.updateRules(rules);
        // the rules are saved in the background under the launch count's hidden key: let the save land before counting launches
        awaitSlot(rules);
        UserInfo user = new UserInfo();
        ComponentManager.Companion.getInstance().getUserService().setUserInfo(user);

        user.registerTime = System.currentTimeMillis() - 5 * 24 * 3600_000L;
        assertFalse(limiter.isAllowed("splash"));

        user.registerTime = System.currentTimeMillis();
        assertTrue(limiter.isAllowed("splash"));
        assertFalse(limiter.isAllowed("feed"));

        for (int i = 0; i < 3; i++) {
            AppPrefs.incrementLaunchCount();
        }
        assertFalse(limiter.isAllowed("splash"));
    }

    @Test
    public void aPositionWithAShowLimitOfOneLoadsNoSecondAdAfterItsShow() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        startAdLayerWithOnePlatform(app);
        PositionConfigBean position = new PositionConfigBean();
        position.setEcpmLimit(0);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdType(1);
        item.setAdId("code-1");
        item.setAdPositionID("limit-1");
        item.setThirdEcpm(10.0);
        item.setMaxShowCount(1);
        AdChainBuilder.LoadParams params = loadParams(app, "limit-1", position);
        AdConfig3.PositionAdTypeConfig typeConfig = new AdConfig3.PositionAdTypeConfig();

        assertNotNull(AdChainBuilder.tryLoadItem(params, item, typeConfig, null).loader);
        AdParam param = new AdParam();
        param.setPlacementId("limit-1");
        new AdSlotController.AdSlotListener(param, new AdSlotController(param)).onAdRequested(); // the ad shows
        awaitSlot("\"limit-1\":1"); // its show count is saved in the background, under the same hidden key
        assertNull(AdChainBuilder.tryLoadItem(params, item, typeConfig, null).loader);
    }

    /** The ad layer's start after consent, with the global config naming one platform. */
    static void startAdLayerWithOnePlatform(Application app) {
        ComponentManager.getInstance().getAdComponent().init(app, new AdSourceConfig());
        // the OAID loader keeps its report's flag under the agreement's hidden key; no user has agreed here
        PrefsManager.openQuaternaryPrefs(app).clear2();
        // the global config registers the platform (its name is hidden: empty) with its app id
        AdConfigManager.applyConfig(AdConfigManager.getInstance(),
                JSON.parseObject("{\"appSourceConfig\":\"[{\\\"platform\\\":\\\"\\\",\\\"appId\\\":\\\"a1\\\"}]\"}", AdConfig3.class));
    }

    /** A position's load as its session starts it: the tag and the listener are the position's id. */
    static AdChainBuilder.LoadParams loadParams(Application app, String id, PositionConfigBean position) {
        AdChainBuilder.LoadParams params = new AdChainBuilder.LoadParams();
        params.tag = id;
        params.context = app;
        params.positionConfig = position;
        params.session = new AdLoadController2(app, new ValueHolder(id));
        params.listener = new ValueHolder(id);
        return params;
    }
}
