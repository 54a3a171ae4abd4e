/*
 * Service lifecycle contract for a download implementation: start commands, teardown and binding.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;

public interface DownloadServiceContract {
    void onStartCommand(Intent intent, int flags, int startId);
    void onDestroy();
    IBinder onBind(Intent intent);
}
