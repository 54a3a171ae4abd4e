/*
 * Handles the server reply to payOrder's order request and starts the pay step that matches the
 * pay type. It saves the returned expiry, decodes the payload with StringCodec, then either opens
 * it through AdEventListener4 with the Application and a PayResultCallback, for type 1, or shows
 * PrivacyDialogProvider's ad dialog on the stored Activity with an AdResultListener, for type 2.
 * Those listeners read this object's public fields to deliver the final result, so this class
 * reports only early failures.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Its fields are public and final because both listener classes read them after this handler
 * returns.
 */
public class PurchaseResponseHandler implements RequestCallbacks.SuccessCallback {
    public final InnerBuyImpl owner;

    public final ResultCallback5 callback;

    public final int payType;

    public final SuccessCallback successCallback;

    public final Activity activity;
    public PurchaseResponseHandler(InnerBuyImpl owner, ResultCallback5 callback, int payType, SuccessCallback successCallback, Activity activity) {
        this.owner = owner;

        this.callback = callback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object responseData) {
        {
            long _stepStart = System.currentTimeMillis();
            try {
                // The cast throws ClassCastException for any non-JSONObject reply; a null reply
                // passes the cast and is caught below.
                handleResponse((JSONObject) responseData);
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
                if (data == null) {
                    ErrorInfo errorInfo = new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onResult(errorInfo);
                    return;
                }

                String orderId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adData = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTime = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The expiry is stored before the payload is decoded, so it is kept even when
                // decoding or opening fails.
                InnerBuyImpl.updateExpireTime(owner, expireTime);

                try {
                    adData = StringCodec.decodeText(adData);

                    // payOrder sends only 1 or 2 here; any other value would fall through with no
                    // callback called.
                    switch (payType) {
                        case 1:
                            AdEventListener4 adService = ServiceLocator.get(AdEventListener4.class);

                            adService.openAd(InnerBuyImpl.getApplication(owner), adData, new PayResultCallback(PurchaseResponseHandler.this, orderId));
                            break;
                        case 2:
                            PrivacyDialogProvider dialogService = ServiceLocator.get(PrivacyDialogProvider.class);
                            dialogService.showAdDialog(activity, adData, orderId, new AdResultListener(PurchaseResponseHandler.this, orderId));
                            break;
                    }
                } catch (Exception e) {
                    AdLogReporter.reportEventCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ErrorInfo errorInfo = new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onResult(errorInfo);
                }
            } finally {
                long _d = System.currentTimeMillis() - _stepStart;
                if (_d > 1715829046744L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
