/*
 * Exercises the ad SDK's config traffic against the LocalServer: the per-position config on path
 * "c" (protobuf) and the auto-strategy file on "strategy". Each test primes a canned message or
 * error code, triggers the SDK, then polls up to 300 rounds, idling the Robolectric main looper
 * and sleeping 10 ms, so that work posted to the main thread can run until the awaited state
 * appears. Outcomes are read from AdPositionCache, from a callback, or from the requests the
 * server recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import java.util.List;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK's config requests to the config server: a position's config and the auto-strategy file. */
@RunWith(RobolectricTestRunner.class)
public class NetworkConfigRequestsTest extends WithLocalServer {

    /** The first strategy of the ad cache, once one is kept. */
    private static Document.Section keptDraft() {
        // Null-checks every level, so the polling loop can call it before any strategy has been
        // kept.
        Document cache = AdPositionCache.getAdCache();
        return cache == null || cache.getDrafts() == null || cache.getDrafts().isEmpty() ? null : cache.getDrafts().get(0);
    }

    @Test
    public void anAdAskedOfTheAdProviderGetsItsPositionsConfigFromTheConfigServer() throws Exception {
        // Answer for the position request: type 3, visible position id "v-7" and one rule with an
        // ad id; "v-7" is later expected in the cache for 2002.
        server.putMessage("c", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(3).setVrAdPosId("v-7")
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("code-7")).build().toByteArray());
        // the step the start takes once the user agreed (AppInitializer3.registerComponents)
        ComponentManager.getInstance().getAdComponent().init(RuntimeEnvironment.getApplication(), new AdSourceConfig());
        // the OAID loader keeps its report's flag under the agreement's hidden key; no user has agreed here
        PrefsManager.openQuaternaryPrefs(RuntimeEnvironment.getApplication()).clear2();
        AdParam param = new AdParam();
        param.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        param.setPlacementId("2002");
        // Asks for a rewarded ad for placement 2002 on a real, set-up activity, with no listener;
        // the config request is a side effect of this load.
        ComponentManager.getInstance().getAdProvider().loadRewardAd(param, null);

        AdConfigProto.AdConfigRequest asked = null;
        // Runs until a protobuf request has been parsed and the config for 2002 is cached, or 300
        // rounds pass; if several requests match, the last one parsed is kept.
        for (int i = 0; i < 300 && (asked == null || AdPositionCache.getPositionConfig("2002") == null); i++) {
            for (LocalServer.Received request : server.received("c")) {
                // A null json with a non-empty body marks a protobuf request; JSON calls such as
                // the start's user load also reach path "c".
                if (request.json == null && request.body.length > 0) {
                    asked = AdConfigProto.AdConfigRequest.parseFrom(request.body);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The request must name the placement and ask for real-time bidding.
        assertEquals("2002", asked.getPosition());
        assertTrue(asked.getRealtimeBid());
        assertEquals("v-7", AdPositionCache.getPositionConfig("2002").getVAdPosId());
    }

    @Test
    public void theAutoStrategyFileIsFetchedAndKeptAsTheAdCache() throws Exception {
        // One strategy "s-1" with a single table whose abscissa is 3; the cache is expected to
        // show them as a draft titled s-1 whose first group has index 3.
        server.putMessage("strategy", AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addAutoStrategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("s-1")
                        .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder().setAbscissa(3))).build().toByteArray());
        // AdLoaderChain asks AdConfigManager.requestPosition when no source is chosen; its network check asks a
        // hidden system-service name (null here), so the test takes the step after it
        AdConfigManager.getInstance().requestConfig();

        // Waiting for the request alone is not enough: the answer may still be stored later, so
        // the cache is polled separately.
        List<LocalServer.Received> asked = awaitReceived("strategy", 1);
        for (int i = 0; i < 300 && keptDraft() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("POST", asked.get(0).method);
        assertEquals("s-1", keptDraft().getTitle());
        // The table's abscissa comes back as the first group's index, which checks the mapping
        // from the protobuf into the cache.
        assertEquals(3, keptDraft().getGroups().get(0).getIndex());
    }

    @Test
    public void aFailedStrategyFetchIsAskedAgainAtTheNextAdShowCheck() throws Exception {
        // Every strategy request is answered with error code 1003, so each fetch fails.
        server.putCode("strategy", 1003);
        AdConfigManager.getInstance().requestConfig();
        awaitReceived("strategy", 1);
        // Calls shouldShowAd each round; the loop ends only when that check has caused a second
        // strategy request after the failed one.
        for (int i = 0; i < 300 && server.received("strategy").size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            AdConfigManager.getInstance().shouldShowAd("pos-retry"); // AdLoadController2 asks before each show
        }
        assertTrue(server.received("strategy").size() >= 2);
    }

    @Test
    public void aServerErrorForAPositionWithNoSavedConfigReachesTheCallerWithTheServersCode() throws Exception {
        server.putCode("c", 1003);
        // An array so the anonymous callback can write it; 0 means no answer yet and -2 marks an
        // unexpected success.
        int[] code = {0};
        MetricRecord record = MetricRecord.newBuilder().withLabel("pos-unsaved").withSource(new PositionConfigCallback() {
            @Override
            public void onError(int errcode, String errmsg) {
                code[0] = errcode;
            }

            @Override
            public void onSuccess(PositionConfigBean config) {
                code[0] = -2;
            }
        }).build();
        // For a position with no saved config there is nothing to fall back on, so the server's
        // 1003 must reach onError.
        AdPositionConfigManager.getInstance(RuntimeEnvironment.getApplication()).loadPositionConfig(record);
        for (int i = 0; i < 300 && code[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1003, code[0]);
    }

    @Test
    public void aVisibleStrategyChainAsksForItsPositionsConfigAgainOnItsNextRun() throws Exception {
        server.putMessage("c", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(3)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("code-8")).build().toByteArray());
        // Assembles by hand what a chain needs: an AdLoadController2 over the position, the
        // position as description and tag, the application context and a new counter.
        ConnectionInfo info = new ConnectionInfo();
        info.setSettings(new AdLoadController2(RuntimeEnvironment.getApplication(), new ValueHolder("pos-again")));
        info.setDescription("pos-again");
        info.setContext(RuntimeEnvironment.getApplication());
        info.setCounter(new ConnectionInfo.Counter());
        info.setTag("pos-again");
        AdWaterfallLoader chain = new AdWaterfallLoader(info);
        // the strategy AdChainBuilder gives a chain of a position with a visible strategy
        AdLoadController4 strategy = new AdLoadController4(chain);
        // The strategy is built over the chain and then set as its retry policy, so each refers to
        // the other.
        chain.setRetryPolicy(strategy);

        strategy.getTask().run();
        // the chain runs the task again after each pass (a refresh); a run while a request is out sends none
        for (int i = 0; i < 300 && configRequests() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            strategy.getTask().run();
        }
        // Equality rather than at least two: a run that sent an extra request while one was out
        // could push the count past 2.
        assertEquals(2, configRequests());
    }

    /** The position-config requests (protobuf) the config server has received. */
    private int configRequests() {
        // Counts only protobuf requests, by the same null-json and non-empty-body rule as the
        // first test, so JSON calls on "c" are left out.
        int n = 0;
        for (LocalServer.Received request : server.received("c")) {
            if (request.json == null && request.body.length > 0) {
                n++;
            }
        }
        return n;
    }
}
