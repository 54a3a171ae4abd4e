/*
 * Plain session data record: creation time, user and product ids, phone id, avatar URL and access
 * token. fastjson maps each field to a JSON key of the same name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UserSession {

    @JSONField(name = "ctime")
    public long ctime;

    @JSONField(name = "headImgUrl")
    public String headImgUrl;

    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "prdId")
    public String prdId;

    @JSONField(name = "phoneId")
    public String phoneId;

    @JSONField(name = "accessToken")
    public String accessToken;
}
