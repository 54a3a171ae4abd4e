package unnamed;

import android.app.Activity;

public class NoOpActivityListener implements AdViewCallback {

    @Override
    public void onRequest(
            AdReportData params,
            AdViewCallback.TextCallback errorHandler) {}

    @Override
    public void onAttach(Activity activity) {}

    @Override
    public void onMessage(String message) {}

    @Override
    public void onDismiss() {}

    @Override
    public boolean onBackPressed() { return false; }
}
