package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** A listener of the WeChat sign-in flow (WeChatManager): the request's config, the signed-in user, and WeChat's answer. */
public interface ResponseListener {

    void onRequest(ConnectionConfig connectionConfig);

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp baseResp);
}
