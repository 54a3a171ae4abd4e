/*
 * Dialog that shows a title and description and runs one of two caller-supplied actions when a
 * button is tapped. showDialog stores the texts and actions in fields and then calls show().
 * setupViews copies whatever those fields hold when it runs into the text views and wires both
 * buttons. Each tap dismisses the dialog, runs its stored action if one was given, and reports the
 * click to the analytics helper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;
import com.syvetor.basis.base.dialog.AnimationDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PermissionTipDialog2 extends AnimationDialog {

    /**
     * Starts empty, so a dialog shown without showDialog displays blank text.
     */
    private String title = "";

    private String description = "";

    private Runnable disagreeAction;

    private Runnable agreeAction;

    public PermissionTipDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gz_common_dialog_permission_tip_layout;
    }

    @Override
    @SuppressLint("")
    public void setupViews() {
        // Lets the back key cancel the dialog; that path bypasses both click handlers, so neither
        // action runs.
        this.setCancelable(true);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);

        TextView tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setText(description);

        findViewById(R.id.agree).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.disagree).setOnClickListener(this::onDisagreeClick);
    }

    public void showDialog(String title, String desc, Runnable disagree, Runnable agree) {
        this.title = title;
        this.description = desc;
        this.disagreeAction = disagree;
        this.agreeAction = agree;
        show();
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // Dismissal comes before the action, and a null action is skipped.
        dismissDialog();
        if (disagreeAction != null) {
            disagreeAction.run();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View view) {
        dismissDialog();
        if (agreeAction != null) {
            agreeAction.run();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
