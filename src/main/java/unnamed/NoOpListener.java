/*
 * Listener base class whose callbacks all have empty bodies. A subclass overrides only the events
 * it cares about, and the rest are ignored.
 */
package unnamed;

public class NoOpListener {
  public void onLoadStart() {
  }

  public void onLoadEnd() {
  }

  public void onResult(CountedLabel result) {
  }

  public void onMessage(String codeKey) {
  }

  public void onRetry() {
  }

  public void onProgress() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  @Deprecated
  public void onDismiss() {
  }

  public void onCancel() {
  }

  public void onFinish() {
  }

  public void onStart() {
  }
}
