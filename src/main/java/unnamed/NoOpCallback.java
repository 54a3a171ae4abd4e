/*
 * Handles every outcome reported through UpdateScheduler the same way: error, download, result,
 * cancel and completion each call the inherited scheduleRestart, and nothing else is done with the
 * argument.
 */
package unnamed;

import java.io.File;

public class NoOpCallback extends UpdateScheduler {

    @Override
    public void onError2(Throwable throwable) {
        scheduleRestart();
    }

    @Override
    public void onDownloaded(File file) {
        scheduleRestart();
    }

    @Override
    public void onResult(AdRequest2 adRequest2) {
        scheduleRestart();
    }

    @Override
    public void onCancel() {
        scheduleRestart();
    }

    @Override
    public void onComplete() {
        scheduleRestart();
    }

    @Override
    public void onError(Throwable e) {
        scheduleRestart();
    }

}
