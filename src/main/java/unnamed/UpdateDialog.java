/*
 * Builds a non-cancelable update alert whose message is the dialog info's title followed by its
 * message. The positive button is always added; the negative button appears only for updates that
 * are not forced, and the neutral button only when the info also has a neutral action. Each button
 * runs its action, dismisses the dialog through DialogUtils, then reports the click to the Sensors
 * Data tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends DialogController {

    /**
     * Static helpers that route the negative button to resume() and the neutral button to
     * dismiss() on the given controller.
     */
    public static void runNegativeAction(UpdateDialog dialogHelper) {
        dialogHelper.resume();
    }

    public static void runNeutralAction(UpdateDialog dialogHelper) {
        dialogHelper.dismiss();
    }

    @Override
    public Dialog createDialog(Activity activity) {
        // The three newlines leave two blank lines between the title text and the message.
        String message = "" + dialogInfo.getTitle() + "\n\n\n";
        message += dialogInfo.getMessage();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setTitle("\u4f60\u6709\u65b0\u7248\u672c\u9700\u8981\u66f4\u65b0")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The inherited show() runs before the dialog is dismissed.
                        show();
                        DialogUtils.dismissSafely((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        // For a forced update both secondary buttons are left out, so the positive button is the
        // only way out.
        if (dialogInfo.hasNeutralAction() && !dialogInfo.isForce()) {
            dialogBuilder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    runNeutralAction(UpdateDialog.this);
                    DialogUtils.dismissSafely((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        if (!dialogInfo.isForce()) {
            dialogBuilder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    runNegativeAction(UpdateDialog.this);
                    DialogUtils.dismissSafely((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // Turns off back-press and outside-touch cancellation, so only a button click closes the
        // dialog.
        dialogBuilder.setCancelable(false);
        AlertDialog dlg = dialogBuilder.create();
        return dlg;
    }
}
