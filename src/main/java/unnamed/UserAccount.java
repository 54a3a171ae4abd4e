/*
 * Plain data holder for a user's account profile whose public fields fastjson binds to the JSON
 * keys named in each @JSONField, so a Java field name can differ from its key on the wire.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UserAccount {
    // 头像链接
    @JSONField(name = "headImgUrl")
    public String avatarUrl;
    // 昵称
    @JSONField(name = "weixinName")
    public String weixinName;
    /**
     * Bound to the key "wxImgUrl", while avatarUrl above is bound to "headImgUrl".
     */
    @JSONField(name = "wxImgUrl")
    public String headImageUrl;
    @JSONField(name = "userId")
    public String userId;
    //unionId
    @JSONField(name = "unionId")
    public String unionId;
    // 活动渠道
    @JSONField(name = "activityChannel")
    public int activityChannel;
    //是否绑定支付宝
    @JSONField(name = "bindAliPaySuccess")
    public boolean aliPayBound;
}
