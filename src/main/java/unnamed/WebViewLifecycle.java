package unnamed;

/** What a web page's host hands its web view as the app's interface. */
public interface WebViewLifecycle {
}
