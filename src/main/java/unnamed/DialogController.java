/*
 * Base for dialogs driven by an ad request: subclasses build the Dialog, and the final methods
 * report outcomes to the callback's pipeline listener or start the request's action task.
 * setCallback and setDialogInfo must run first, since the other methods read the fields they set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class DialogController {

    private LoadListener lifecycle;
    public RequestBuilder3 callback;
    public AdRequest2 dialogInfo;

    public final void dismiss() {
        LoadListener loaderLifecycle = this.lifecycle;
        if (loaderLifecycle != null) {
            loaderLifecycle.onResult(dialogInfo);
        }
        // Runs even when no listener is set; a null dialogInfo throws here.
        IgnoredVersionStore.addIgnoredVersion(dialogInfo.getVersion());
    }

    public abstract Dialog createDialog(Activity activity);

    public final void resume() {
        LoadListener loaderLifecycle = this.lifecycle;
        if (loaderLifecycle != null) {
            loaderLifecycle.onCancel();
        }
    }

    public final void show() {
        TaskExecutor.getInstance().startActionTask(this.dialogInfo, this.callback);
    }

    public final void setCallback(RequestBuilder3 callback) {
        this.callback = callback;
        this.lifecycle = callback.getPipeline();
    }

    public void setDialogInfo(AdRequest2 positionInfo2) {
        this.dialogInfo = positionInfo2;
    }

}
