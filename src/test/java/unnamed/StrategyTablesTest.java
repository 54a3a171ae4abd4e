/*
 * Tests the path from a protobuf strategy file to ad selection. AdStrategyConverter.parseResponse
 * turns each auto strategy into a Document draft and each v2 strategy into a section, moving table
 * and detail fields onto groups and measures. AdPositionCache.saveAdCache stores a document that
 * AdSelector.chooseAd and findBidAd then search by price, platform and ecpm gap. The other tests
 * load strategy files through AdStrategyManager from a loopback HttpServer: a 404 or a cut-off
 * body must reach onError and leave no cache file, and two loads of one key both get answered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrategyTablesTest {

    /**
     * Builds one strategy with one table (abscissa 3, bid prices 20 to 80, platform "csj") and one
     * detail (ecpm gaps 10 to 50, ordinate 2, probability 0.25); the tests read these numbers
     * back.
     */
    private static AdAutoStrategyProto.AdAutoStrategy strategy(String id, int positionType) {
        return AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId(id)
                .setAdPositionType(positionType)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setAbscissa(3).setBidPriceHigh(80).setBidPriceLow(20).addAdPlatforms("csj")
                        .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                .setEcpmGapHigh(50).setEcpmGapLow(10).setOrdinate(2).setProbability(0.25)))
                .build();
    }

    @Test
    public void strategyFileGivesTheSelectorItsTablesAsDraftsAndSections() {
        AdAutoStrategyFileProto.AdAutoStrategyFileResponse file = AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addAutoStrategies(strategy("s1", 2))
                .addAutoV2Strategies(strategy("v2", 5))
                .build();

        Document document = AdStrategyConverter.parseResponse(file);

        assertEquals(1, document.getDrafts().size());
        Document.Section draft = document.getDrafts().get(0);
        assertEquals("s1", draft.getTitle());
        assertEquals(2, draft.getLevel());
        // The asserts fix the field mapping: abscissa to index, bid high to rank, bid low to
        // total, platforms to labels, and for the detail, gap high to size, gap low to count,
        // ordinate to offset, probability to weight.
        Document.Group group = draft.getGroups().get(0);
        assertEquals(3, group.getIndex());
        assertEquals(80, group.getRank());
        assertEquals(20, group.getTotal());
        assertEquals("csj", group.getLabels().get(0));
        Document.Measure measure = group.getMeasures().get(0);
        assertEquals(50, measure.getSize());
        assertEquals(10, measure.getCount());
        assertEquals(2, measure.getOffset());
        assertEquals(0.25, measure.getWeight(), 0);
        assertEquals("v2", document.getSections().get(0).getTitle());
        assertEquals(5, document.getSections().get(0).getLevel());
    }

    @Test
    public void selectorPicksTheTableByPriceAndPlatformThenTheDetailByEcpmGap() {
        // Here s1 goes in as a v2 strategy, so it becomes a section, and that is where chooseAd
        // finds it.
        Document document = AdStrategyConverter.parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addAutoV2Strategies(strategy("s1", 2)).build());
        AdPositionCache.saveAdCache(document);

        // Price 30 lies between the table's bids of 20 and 80 and "csj" is listed, so a table is
        // picked; 90 is above the high bid and "gdt" isn't listed, so both of those calls give
        // null.
        AdSelector.AdResult picked = AdSelector.chooseAd(2, "s1", 2, 30.0, "csj");

        assertEquals("s1", picked.slotId);
        // The result's weight carries the price passed in, which findBidAd then measures gaps
        // from.
        assertEquals(30.0, picked.weight, 0);
        assertEquals(3, picked.group.getIndex());
        assertNull(AdSelector.chooseAd(2, "s1", 2, 90.0, "csj"));
        assertNull(AdSelector.chooseAd(2, "s1", 2, 30.0, "gdt"));
        // the detail's ecpm gaps [10, 50) count from the picked price
        assertSame(picked.group.getMeasures().get(0), AdSelector.findBidAd(45.0, picked));
        // From 30, a price of 35 is only 5 above, short of the lowest gap of 10.
        assertNull(AdSelector.findBidAd(35.0, picked));
        // 80 is 50 above 30, at the excluded upper end of the range.
        assertNull(AdSelector.findBidAd(80.0, picked));
    }

    @Test
    public void aSectionStillToFetchIsDeliveredOnce() {
        AdStrategyManager.getInstance(); // the store's file loader
        Document.Section remote = new Document.Section();
        remote.setTitle("s-new");
        // The summary holds a loopback URL on port 1; the delivery is read right after loadGroups,
        // with no waiting, and must hold the section itself.
        remote.setSummary("http://127.0.0.1:1/s-new");
        List<List<Document.Section>> delivered = new ArrayList<>();

        AdStrategyManager2.getInstance().loadGroups(new ArrayList<>(List.of(remote)), delivered::add);

        assertEquals(List.of(remote), delivered.get(0));
    }

    /** Serves the strategy file with the given status and body length, of which only {@code sent} bytes come, and loads it under {@code key}. */
    private static void assertLoadFailsUncached(String key, int status, long length, byte[] sent) throws Exception {
        // Port 0 lets the system pick a free port for each call.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(sent);
            }
        });
        server.start();
        // Slot 0 records a success path, slot 1 an error; exactly one should be filled.
        String[] result = new String[2];
        CountDownLatch done = new CountDownLatch(1);

        AdStrategyManager.getInstance().loadFile(key, "http://127.0.0.1:" + server.getAddress().getPort() + "/" + key, new ResultCallback7<String>() {
            @Override public void onSuccess(String path) { result[0] = path; done.countDown(); }
            @Override public void onError(String error) { result[1] = error; done.countDown(); }
        });
        // Waits at most ten seconds; if neither callback fires, both slots stay null and
        // assertNotNull fails.
        done.await(10, TimeUnit.SECONDS);
        server.stop(0);

        assertNull(result[0]);
        assertNotNull(result[1]);
        // A failed load must leave no cache file under the key, so no later lookup finds a bad
        // file.
        assertNull(AdStrategyManager2.getInstance().getExistingCacheFile(key));
    }

    @Test
    public void aStrategyFileTheServerDoesNotHaveIsAnErrorAndIsNotCached() throws Exception {
        byte[] page = "not found".getBytes();
        assertLoadFailsUncached("s-missing", 404, page.length, page);
    }

    @Test
    public void aStrategyFileCutOffOnTheWayIsAnErrorAndIsNotCached() throws Exception {
        // The header promises 100 bytes but only 10 are sent, so the client's read ends early.
        assertLoadFailsUncached("s-cut", 200, 100, new byte[10]);
    }

    @Test
    public void aSecondLoadWhileTheFileIsOnItsWayIsAnsweredToo() throws Exception {
        // The handler blocks until the test has issued both loads, so the second one comes while
        // the first is still on its way.
        CountDownLatch bothAsked = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                bothAsked.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            byte[] file = strategy("s-twice", 2).toByteArray();
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        });
        server.start();
        // Counts down once per success; onError does nothing, so any failure leaves the count
        // short and the wait times out.
        CountDownLatch done = new CountDownLatch(2);
        ResultCallback7<String> callback = new ResultCallback7<String>() {
            @Override public void onSuccess(String path) { done.countDown(); }
            @Override public void onError(String error) { }
        };
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/s-twice";

        AdStrategyManager.getInstance().loadFile("s-twice", url, callback);
        AdStrategyManager.getInstance().loadFile("s-twice", url, callback);
        bothAsked.countDown();
        // await returns false if both successes didn't arrive within ten seconds.
        boolean answered = done.await(10, TimeUnit.SECONDS);
        server.stop(0);

        assertTrue(answered);
    }
}
