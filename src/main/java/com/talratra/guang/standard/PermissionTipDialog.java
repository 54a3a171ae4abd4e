package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.hongbao.R;

/** Dialog after a refused permission: go to the settings page (ok) or leave it (cancel). */
public class PermissionTipDialog {

    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Runnable ok, Runnable cancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.permission_tip_settings, (dialog, which) -> ok.run())
                .setNegativeButton(R.string.permission_tip_cancel, (dialog, which) -> cancel.run())
                .show();
    }
}
