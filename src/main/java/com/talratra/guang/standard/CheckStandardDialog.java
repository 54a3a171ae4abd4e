package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** The SDK's compliance checklist: shows each item and whether it is done, closed with OK. */
public class CheckStandardDialog extends AlertDialog {

    public CheckStandardDialog(Activity activity) {
        super(activity);
        setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog, which) -> dismiss());
    }

    public void III1(String items) {
        setMessage(items);
        show();
    }
}
