package unnamed;

/** The web pages' settings, as handed to the request interceptors. */
public interface WebConfigProvider {

    /** The settings of one web page host: the cache that its requests go through. */
    interface WebConfig {
        WebCacheCallback getWebCacheCallback();
    }
}
