package unnamed;

/** How a downloaded update is installed (RequestBuilder3's callback; SdkConfig2 sets none). */
public abstract class ResponseCallback {
}
