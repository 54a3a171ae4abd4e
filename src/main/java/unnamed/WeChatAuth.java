/*
 * Runs WeChat login and logout through the UMeng share SDK and reports results to an AdLoadResult.
 * Login asks the SDK for the platform's user info, copies fields from the returned map into an
 * AdConfigParams and passes it to onSuccess. Logout removes the stored WeChat authorization and
 * reports success with no data. Each result is forwarded only when the callback is not null.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 微信相关工具类
 */
public class WeChatAuth {

    /**
     * 微信登陆
     */
    public static void getWeChatUserInfo(Activity activity, AdLoadResult callback){
        // The call returns at once; the result comes later through one of the listener methods
        // below.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A null callback is allowed: the login still runs, but its result is dropped.
                if(callback != null){
                    AdConfigParams wechatUserInfo = new AdConfigParams();
                    // Map.get returns null for a missing key, so any field the platform did not
                    // supply stays null.
                    wechatUserInfo.version = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.name = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.scene = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.url = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.extra = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.token = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.adUnitId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.appId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.channel = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.remark = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wechatUserInfo.appKey = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Called once, after all fields are filled.
                    callback.onSuccess(wechatUserInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if(callback != null){
                    // The error text joins a prefix, the SDK code i, a separator and the
                    // throwable's message, or an empty string when there is no throwable.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if(callback != null){
                    // Cancellation is reported on its own path, not as an error.
                    callback.onCancel();
                }
            }
        });
    }

    public static void deleteWeChatOauth(Activity activity, AdLoadResult result){

        // Removes the stored WeChat authorization, so the next getWeChatUserInfo needs authorizing
        // again.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if(result != null){
                    // Success carries no data here, so handlers must accept null.
                    result.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if(result != null){
                    // Unlike login errors, this message holds neither the SDK code nor the
                    // throwable's text.
                    result.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if(result != null){
                    result.onCancel();
                }
            }
        });
    }
}
