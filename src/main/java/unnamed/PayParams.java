/*
 * Plain holder of seven public string fields, written and read directly, with no checks.
 */
package unnamed;

/**
 * A WeChat payment order (WxPayUtils.startPay).
 */
public class PayParams {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
