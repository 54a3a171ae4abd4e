/*
 * Holds two shared key strings, decoded when the nested Keys interface is first initialized.
 */
package unnamed;

public class ApiKeys {

    public interface Keys {

        String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
