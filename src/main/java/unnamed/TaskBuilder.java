package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.syvetor.basis.R;

import java.io.File;

/**
 * Installs a downloaded APK: at once (start), or after the user agrees in a dialog.
 */
public class TaskBuilder {
    protected RequestBuilder3 task;
    protected AdRequest2 tag;
    protected File file;

    public final void setTask(RequestBuilder3 task) {
        this.task = task;
    }

    public final void setTag(AdRequest2 tag) {
        this.tag = tag;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.install_title)
                .setMessage(activity.getString(R.string.install_message, tag.getKey()))
                .setPositiveButton(R.string.install_ok, (dialog, which) -> start())
                .setNegativeButton(R.string.install_cancel, null)
                .setCancelable(!tag.isForce())
                .create();
    }

    public void start() {
        AppUtils2.installApk(file.getAbsolutePath(), AppUtils2.getApplication());
    }

    // called when a download ends, before its file is handed on; nothing to do here by default
    public void onDownloadFinished(Activity activity) {
    }
}
