package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** The signed-in user's session as the user service hands it out, with the time the account was made. */
public class UserInfo extends UserSession {

    @JSONField(name = "registerTime")
    public long registerTime;
}
