/*
 * Holds one token string; fromToken builds an instance with only that field set.
 */
package unnamed;

public class RequestToken {
    public String token;

    public static RequestToken fromToken(String token) {
        RequestToken requestToken = new RequestToken();
        requestToken.token = token;
        return requestToken;
    }

}
