package unnamed;

/**
 * The Alipay sign-in result AlipayAuthManager hands to its AdListener2: the Alipay user id.
 */
public class AdData2 {

    private String aliUserId;

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
