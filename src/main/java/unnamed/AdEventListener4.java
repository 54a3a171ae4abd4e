/*
 * Declares callbacks, on top of an app-context provider, for request results, config loading,
 * showing and opening ads with a context, and WeChat SDK responses.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface AdEventListener4 extends AppContextProvider {

    void onRequestResult(int requestCode, ConnectionConfig connectionConfig);

    void onConfigLoaded(ResponseListener responseListener);

    void showAd(Context context, int adSourceType, ResponseListener responseListener);

    void openAd(Context context, String openUrl, ResultCallback8 resultCallback8);

    void onWxResp(int type, BaseResp samsungShareResp);
}
