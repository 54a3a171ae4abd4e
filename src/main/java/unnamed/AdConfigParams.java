package unnamed;

/**
 * A WeChat user's profile as the sign-in returns it (WeChatAuth), sent on to the server
 * (UserRequestService).
 */
public class AdConfigParams {
    public String version;
    public String name;
    public String scene;
    public String url;
    public String extra;
    public String token;
    public String adUnitId;
    public String appId;
    public String channel;
    public String remark;
    public String appKey;
}
