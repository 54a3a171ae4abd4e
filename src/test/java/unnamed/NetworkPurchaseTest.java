/*
 * Drives the purchase service that ServiceLocator returns for BuyService against the LocalServer's
 * path "d". vip builds the same monthly product request for every test. Success and error
 * listeners share one AtomicReference, so each test judges the outcome by the type and code of
 * what was delivered and by how many requests the server recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The purchase service the start registers (BuyService: BuyServiceFacade over InnerBuyImpl). */
@RunWith(RobolectricTestRunner.class)
public class NetworkPurchaseTest extends WithLocalServer {

    private static FunctionInnerBuy.PurchaseRequest vip() {
        return new FunctionInnerBuy.PurchaseRequest("vip-month", "VIP", null);
    }

    @Test
    public void anAlipayOrderIsPlacedAndAnsweredUnpaid() throws Exception {
        // Primes "d" with a data object whose only entry is built by Convert.aEn1.
        server.putData("d", new JSONObject().put("", Convert.aEn1("pay-page")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> result = new AtomicReference<>();
        // Places the order with pay channel 2 on a set-up activity; the request reaches the server
        // before any outcome is delivered.
        ServiceLocator.get(BuyService.class).buy(activity, 2, vip(), result::set, result::set);

        Object delivered = await(result);
        assertTrue(String.valueOf(delivered), delivered instanceof ErrorInfo);
        // Any code other than 200 passes, since the order is answered but not paid.
        assertTrue(((ErrorInfo) delivered).getCode() != 200);
        // The order request's JSON must carry the product id.
        assertTrue(server.received("d").get(0).json.toString().contains("vip-month"));
    }

    @Test
    public void anOrderIsRefusedWithoutAskingTheServerWhenThePayAppIsMissing() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // No await: the refusal must already be delivered when createOrder returns, with code -1
        // and no request sent.
        ServiceLocator.get(BuyService.class).createOrder(vip(), result::set, result::set);

        assertTrue(String.valueOf(result.get()), result.get() instanceof ErrorInfo);
        assertEquals(-1, ((ErrorInfo) result.get()).getCode());
        assertTrue(server.received("d").isEmpty());
    }

    @Test
    public void aMembershipWithAnExpiryIsKeptAndNotAskedForAgain() throws Exception {
        server.putData("d", new JSONObject().put("", 1_900_000_000_000L));
        BuyService buy = ServiceLocator.get(BuyService.class);
        AtomicReference<FunctionInnerBuy.MembershipInfo> first = new AtomicReference<>();
        buy.queryMembership(first::set);
        // The expiry value from the server's answer must reach MembershipInfo unchanged.
        assertEquals(1_900_000_000_000L, await(first).getExpireTime());

        AtomicReference<FunctionInnerBuy.MembershipInfo> second = new AtomicReference<>();
        // No await here: the second query must be answered at once from the kept membership, and
        // the server still has only one request.
        buy.queryMembership(second::set);
        assertEquals(1_900_000_000_000L, second.get().getExpireTime());
        assertEquals(1, server.received("d").size());
    }

    @Test
    public void aRedeemCodeIsRejectedBeforeAnyRequestWhenEmpty() {
        AtomicReference<Object> result = new AtomicReference<>();
        // An empty redeem code fails synchronously with -1 and no request leaves.
        ServiceLocator.get(BuyService.class).requestToken("", result::set, result::set);

        assertEquals(-1, ((ErrorInfo) result.get()).getCode());
        assertTrue(server.received("d").isEmpty());
    }
}
