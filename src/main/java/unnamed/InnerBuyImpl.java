/*
 * Implements the purchase and membership service: code verification, membership state, order and
 * record queries, and purchases, each sent through ApiClient3 with the reply arriving in
 * callbacks. Membership expiry, the accepted code or token, the last sync time and a user key are
 * kept in fields and in MMKV. verifyCode and queryMembership answer from these before using the
 * network. payOrder passes its reply to PurchaseResponseHandler, which, like the listeners it
 * creates, reaches private state through the static accessors at the end. setUserId should come
 * before the requests that send userId.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyImpl implements FunctionInnerBuy {

    /**
     * Name of the MMKV store that persistExpireTime writes to and that clearCache wipes.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastSyncKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Sent as the user argument by purchaseProduct, payOrder and queryPurchaseRecords; it stays
     * null until setUserId is called.
     */
    private String userId;
    private ApiClient3 api;
    /**
     * Membership expiry as the server returned it; any value above 0 makes queryMembership answer
     * from memory.
     */
    private long expireTime;
    /**
     * Code accepted by verifyCode, or the token from the last profile fetch. Once non-empty,
     * verifyCode compares against it instead of asking the server.
     */
    private String cachedToken;
    /**
     * User key saved with the cache, read only in the constructor; queryMembership drops the cache
     * when it differs from the current key.
     */
    private String cachedUserId;
    private Application application;
    /**
     * Time of the last successful profile fetch in epoch milliseconds; 0 means none, which lets
     * queryMembership go to the network.
     */
    private long lastSyncTime;

    /**
     * Loads the cached state, expiry defaulting to 0 and token to "". cachedUserId is read without
     * a default; queryMembership tests it with TextUtils.isEmpty, which treats null and empty
     * alike.
     */
    public InnerBuyImpl(Application application) {
        this.application = application;
        api = new ApiClient3(application);

        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        lastSyncTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedToken = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        cachedUserId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void persistExpireTime(long expireTime) {
        {
            // Each body is wrapped in a try/finally that measures elapsed wall-clock time and
            // prints it only past a fixed limit. The finally runs on return and on exceptions
            // alike and adds no result of its own.
            long _stepStart = System.currentTimeMillis();
            try {

                // Updates memory first, then writes the expiry together with the current user key.
                // A later instance therefore loads a cachedUserId that matches this device, app id
                // and version.
                this.expireTime = expireTime;
                MMKV mmkv = MmkvProvider.getMmkv(storeName);
                mmkv.encode(expireTimeKey, expireTime);
                mmkv.encode(userIdKey, buildUserKey());
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void clearCache() {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                // clearAll removes every key in the store, token and sync time included. In-memory
                // fields are left alone, so callers must reset them, as queryMembership does.
                MMKV mmkv = MmkvProvider.getMmkv(storeName);
                mmkv.clearAll();
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private String buildUserKey() {
        {
            long _stepStart = System.currentTimeMillis();
            try {

                // The key is one device-info field followed by the app id and the app version. For
                // example "d1", "42" and "3.0" give "d1423.0". A new version therefore yields a
                // new key, and the next queryMembership drops the cache.
                JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfoJson(application);
                return deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + AppBootstrap.getAppId() + AppBootstrap.getAppConfig().getVersion();
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void reportPurchaseEvent(String orderId, int payType, int code, String message) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                // Fills order id, pay type, code and message in that order. A JSONException stops
                // filling, but the event is still recorded with whatever was put before it.
                JSONObject properties = new JSONObject();
                try {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);

                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The host service is looked up on every call rather than held in a field.
                SdkHost hostService = ServiceLocator.get(SdkHost.class);
                hostService.recordEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setUserId(String userId) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                // Plain assignment with no check; null or empty is stored as given.
                this.userId = userId;
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void verifyCode(String token, SuccessCallback<String> success, ResultCallback5 error) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                // Null or empty codes fail with -1 before any cache or network use. Only this
                // branch checks error for null; the later branches call it directly.
                if (TextUtils.isEmpty(token)) {
                    if (error != null) {
                        ErrorInfo errorInfo = new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        error.onResult(errorInfo);
                    }
                    return;
                }

                // a code was already accepted before; only the same code passes again
                if (!TextUtils.isEmpty(cachedToken)) {
                    if (cachedToken.equals(token)) {
                        success.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // With cachedToken "A", verifyCode("A") succeeds locally and
                        // verifyCode("B") fails with code 2, neither sending a request.
                        ErrorInfo errorInfo = new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        error.onResult(errorInfo);
                    }
                    return;
                }

                // Reached only when no code is cached, so the server sees a code at most until one
                // is accepted.
                api.submitQuery(token, new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                handleResponse((JSONObject) response);
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                // optInt returns 0 when the field is missing or not numeric, which
                                // lands in the default branch and reports code 0.
                                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                switch (status) {
                                    case 1:
                                        // Both the field and the MMKV entry are set before success
                                        // is called. Any later verifyCode on this instance is then
                                        // decided by the local comparison above.
                                        cachedToken = token;
                                        MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                                        success.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        break;
                                    case 2:
                                        ErrorInfo errorInfo2 = new ErrorInfo(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        error.onResult(errorInfo2);
                                        break;
                                    case 3:
                                        ErrorInfo errorInfo = new ErrorInfo(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        error.onResult(errorInfo);
                                        break;
                                    default:
                                        ErrorInfo errorInfo3 = new ErrorInfo(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        error.onResult(errorInfo3);
                                        break;
                                }
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                    }
                }, new RequestCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                // Transport failures map to code 500 with Volley's message, which
                                // may be null.
                                error.onResult(new ErrorInfo(500, volleyError.getMessage()));
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void queryMembership(SuccessCallback<MembershipInfo> success) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                // cached data belongs to another user key, so it is dropped
                if (!TextUtils.isEmpty(cachedUserId) && !buildUserKey().equals(cachedUserId)) {
                    clearCache();
                    expireTime = 0L;
                    cachedToken = "";
                    lastSyncTime = 0L;
                }

                // A positive expiry is returned without comparing it to the current time and
                // without a request.
                if (expireTime > 0L) {
                    MembershipInfo status = new MembershipInfo();
                    status.setExpireTime(expireTime);
                    status.setToken(cachedToken);
                    success.onSuccess(status);
                    return;
                }

                // Here expireTime is at most 0, so this reports no active membership with the
                // cached token. A server check then happens at most once per day, as judged by
                // DateUtils4.isSameDay.
                if (lastSyncTime > 0L && DateUtils4.isSameDay(System.currentTimeMillis(), lastSyncTime)) {
                    MembershipInfo cachedResult = new MembershipInfo();
                    cachedResult.setExpireTime(expireTime);
                    cachedResult.setToken(cachedToken);
                    success.onSuccess(cachedResult);
                    return;
                }

                // Reached when there is no positive expiry and no fetch recorded for today.
                api.fetchProfile(new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                handleResponse((JSONObject) data);
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    public void handleResponse(JSONObject data) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                String token = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long expire = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                                // One specific token value from the server is stored and returned
                                // as an empty string.
                                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(token)) {
                                    token = "";
                                }

                                MembershipInfo status = new MembershipInfo();
                                status.setExpireTime(expire);
                                status.setToken(token);
                                // Memory is updated through the static accessors because this code
                                // runs in an anonymous class. The same values are then persisted
                                // with the current user key from readUserId.
                                InnerBuyImpl.setExpireTime(InnerBuyImpl.this, expire);
                                InnerBuyImpl.setCachedToken(InnerBuyImpl.this, token);
                                // Stamping lastSyncTime after any successful reply, even one with
                                // expiry 0, is what makes the same-day branch skip the next
                                // request.
                                InnerBuyImpl.setLastSyncTime(InnerBuyImpl.this, System.currentTimeMillis());
                                MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expire);
                                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        InnerBuyImpl.getLastSyncTime(InnerBuyImpl.this));
                                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        InnerBuyImpl.readUserId(InnerBuyImpl.this));
                                success.onSuccess(status);
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }, new RequestCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                // A failed fetch reports expiry 0 and an empty token. Nothing is
                                // saved and lastSyncTime is unchanged, so the next call tries the
                                // server again.
                                MembershipInfo status = new MembershipInfo();
                                status.setExpireTime(0L);
                                status.setToken("");
                                success.onSuccess(status);
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void queryAllOrders(SuccessCallback<JSONArray> success, ResultCallback5 error) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                // Delegates with a null product id; the reply handling is that of queryOrders.
                queryOrders(null, success, error);
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void queryOrders(String productId, SuccessCallback<JSONArray> success, ResultCallback5 error) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                api.fetchDetail(productId, response -> {
                    {
                        long _stepStart1 = System.currentTimeMillis();
                        try {
                            // A missing or non-array field turns a successful reply into error -1;
                            // an empty array is still passed to success.
                            JSONArray records = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (records != null) {
                                success.onSuccess(records);
                            } else {
                                ErrorInfo errorInfo = new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                error.onResult(errorInfo);
                            }
                        } finally {
                            long _d = System.currentTimeMillis() - _stepStart1;
                            if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, queryError -> {
                    {
                        long _stepStart1 = System.currentTimeMillis();
                        try {
                            // Volley failures are converted by ErrorInfo.fromVolleyError, unlike
                            // verifyCode, which builds code 500 itself.
                            error.onResult(ErrorInfo.fromVolleyError(queryError));
                        } finally {
                            long _d = System.currentTimeMillis() - _stepStart1;
                            if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void queryOrderStatus(String requestId, SuccessCallback<OrderStatus> success, ResultCallback5 error) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                api.fetchStatus(requestId, new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                handleResponse((JSONObject) data);
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046744L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    public void handleResponse(JSONObject data) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                // fastjson maps the reply's fields onto OrderStatus. A null result
                                // is reported as -1; a parse exception is not caught here.
                                OrderStatus orderStatus = JSON.parseObject(data.toString(), OrderStatus.class);
                                if (orderStatus != null) {
                                    success.onSuccess(orderStatus);
                                } else {
                                    ErrorInfo errorInfo = new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    error.onResult(errorInfo);
                                }
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046744L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }, new RequestCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                error.onResult(ErrorInfo.fromVolleyError(volleyError));
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046744L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void purchaseProduct(PurchaseRequest request, SuccessCallback<PurchaseResult> success, ResultCallback5 error) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                // Fails with -1 before any request when the package is missing.
                if (!AppUtils4.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ErrorInfo errorInfo = new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    error.onResult(errorInfo);
                    return;
                }
                api.submitReport(userId, request.getProductId(), 2, new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                handleResponse((JSONObject) data);
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046744L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    public void handleResponse(JSONObject data) {
                        {
                            long _stepStart = System.currentTimeMillis();
                            try {
                                // A null reply is reported as -1 before any field is read.
                                if (data == null) {
                                    ErrorInfo errorInfo = new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    error.onResult(errorInfo);
                                    return;
                                }

                                String payData = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String orderId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long expireTimeMs = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // The expiry is persisted before payData is decoded, so it
                                // survives a failure in decoding or in showing the notice.
                                InnerBuyImpl.updateExpireTime(InnerBuyImpl.this, expireTimeMs);

                                // Decoding, service lookup, the notice and the success call share
                                // this catch; any exception becomes error -1.
                                try {
                                    String decoded = StringCodec.decodeText(payData);
                                    PrivacyDialogProvider dialogService = ServiceLocator.get(PrivacyDialogProvider.class);
                                    dialogService.showNotice(AppBootstrap.getContext(), decoded);
                                    PurchaseResult result = new PurchaseResult();
                                    result.setOrderId(orderId);
                                    success.onSuccess(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ErrorInfo errorInfo = new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    error.onResult(errorInfo);
                                }
                            } finally {
                                long _d = System.currentTimeMillis() - _stepStart;
                                if (_d > 1715829046744L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                }, volleyError -> {
                    {
                        long _stepStart1 = System.currentTimeMillis();
                        try {
                            error.onResult(ErrorInfo.fromVolleyError(volleyError));
                        } finally {
                            long _d = System.currentTimeMillis() - _stepStart1;
                            if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void payOrder(Activity activity, int payType, PurchaseRequest request, SuccessCallback<PurchaseResult> success, ResultCallback5 error) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                if (payType != 0 && payType != 1 && payType != 2) {
                    ErrorInfo errorInfo = new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    error.onResult(errorInfo);
                    return;
                }
                // pay type 0 is handled as type 1
                if (payType == 0) {
                    payType = 1;
                }
                // The handler receives the already mapped payType, so it only ever sees 1 or 2
                // from here.
                api.submitFullReport(userId, request.getProductId(), request.getProductName(), payType, request.getExtra(),
                        new PurchaseResponseHandler(InnerBuyImpl.this, error, payType, success, activity), volleyError -> {
                    {
                        long _stepStart1 = System.currentTimeMillis();
                        try {
                            // The failure is logged with a prefixed message before the caller gets
                            // the unprefixed ErrorInfo.
                            ErrorInfo errorInfo = ErrorInfo.fromVolleyError(volleyError);
                            AdLogReporter.reportEventCode(errorInfo.getCode(),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getMessage());
                            error.onResult(errorInfo);
                        } finally {
                            long _d = System.currentTimeMillis() - _stepStart1;
                            if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void purchaseFromTopActivity(PurchaseRequest request, SuccessCallback<PurchaseResult> success, ResultCallback5 error) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                // Uses pay type 1, whose path opens with the Application. The top Activity is
                // carried along but not used to display anything.
                Activity activity = ActivityUtils.getTopActivity();
                payOrder(activity, 1, request, success, error);
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void queryPurchaseRecords(SuccessCallback<JSONArray> success, ResultCallback5 error) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                // Unlike queryOrders, this request is keyed by userId, so it depends on setUserId.
                api.fetchSettings(userId, response -> {
                    {
                        long _stepStart1 = System.currentTimeMillis();
                        try {
                            // Same rule as queryOrders: the array field must be present or the
                            // call fails with -1.
                            JSONArray records = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (records != null) {
                                success.onSuccess(records);
                            } else {
                                ErrorInfo errorInfo = new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                error.onResult(errorInfo);
                            }
                        } finally {
                            long _d = System.currentTimeMillis() - _stepStart1;
                            if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, volleyError -> {
                    {
                        long _stepStart1 = System.currentTimeMillis();
                        try {
                            error.onResult(ErrorInfo.fromVolleyError(volleyError));
                        } finally {
                            long _d = System.currentTimeMillis() - _stepStart1;
                            if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getUserId() {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                return userId;
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046745L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the composite key from buildUserKey, not the userId field; queryMembership stores it
     * as the user key.
     */
    public static String readUserId(InnerBuyImpl owner) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                return owner.buildUserKey();
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The static accessors let anonymous classes and PurchaseResponseHandler reach private state.
     * Setters return the value they store.
     */
    public static long setLastSyncTime(InnerBuyImpl owner, long lastSyncTime) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                owner.lastSyncTime = lastSyncTime;
                return lastSyncTime;
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Application getApplication(InnerBuyImpl owner) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                return owner.application;
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Updates memory only, unlike updateExpireTime, which also writes MMKV and the user key.
     */
    public static long setExpireTime(InnerBuyImpl owner, long expireTime) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                owner.expireTime = expireTime;
                return expireTime;
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Persisting variant used by purchase replies; it goes through persistExpireTime.
     */
    public static void updateExpireTime(InnerBuyImpl owner, long expireTime) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                owner.persistExpireTime(expireTime);
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static long getLastSyncTime(InnerBuyImpl owner) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                return owner.lastSyncTime;
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Entry point for AdResultListener and PayResultCallback to record a purchase outcome through
     * the private reportPurchaseEvent.
     */
    public static void reportPurchase(InnerBuyImpl owner, String pid, int payType, int code, String message) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                owner.reportPurchaseEvent(pid, payType, code, message);
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Memory only; queryMembership writes the MMKV copy itself after calling this.
     */
    public static String setCachedToken(InnerBuyImpl owner, String token) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                owner.cachedToken = token;
                return token;
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046746L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
