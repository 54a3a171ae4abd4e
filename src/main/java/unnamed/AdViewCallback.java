/*
 * Host hooks for an ad view: requests answered through TextCallback, plus activity attach,
 * dismiss, message and back-key handling.
 */
package unnamed;

import android.app.Activity;

public interface AdViewCallback {

	interface TextCallback {
		void onText(String str);
	}

	void onRequest(AdReportData method, TextCallback callback);

	/**
	 * 注入 Activity
	 */
	void onAttach(Activity activity);

	void onDismiss();

	void onMessage(String message);

	/**
	 * 返回键响应
	 */
	boolean onBackPressed();
}
