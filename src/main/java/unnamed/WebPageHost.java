/*
 * Operations a web page container exposes to the code driving its page: closing and reloading,
 * loading page and dialog indicators, title and path lookups, action bar and buttons, on-screen
 * location and size, pull-to-refresh, back and lifecycle toggles, reload on login, and feed ad
 * hosting.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;

public interface WebPageHost {

  void close();

  void reload();

  Activity getActivity();

  /**
   * 显示loading
   */
  void showLoadingPage();
  void hideLoadingPage();

  /**
   * 显示loading dialog 模式
   */
  void showLoadingDialog();
  void hideLoadingDialog();

  void updateTipStatus(int status);
  String getWebviewTitle();
  String getPathId();

  String getPushArriveId();

  void updateCoveredActionBar(JSONObject params);
  void setActionButtons(String actionButtons);

  int[] getWebViewLocationOnScreen();

  String getContainerSize();

  /**
   * Each enable method switches one host behaviour on or off according to the flag passed.
   */
  void enablePullToRefresh(boolean enable);

  void enableOnBackPressed(boolean enable);

  void enableOnResumeOnPause(boolean enable);

  void pullToRefresh();

  void onRefreshComplete();

  void enableReloadWhenLogin(boolean enable);

  FeedAdContainerView getFeedAdContainer();

  void enableUploadAdSdkStatistic(boolean enable);
}
