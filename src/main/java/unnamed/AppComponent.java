/*
 * Interface that joins context access and flag fetching, plus one constant.
 */
package unnamed;

public interface AppComponent extends AppContextProvider, FlagFetcher {
    String AUTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
