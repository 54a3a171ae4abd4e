/*
 * Shows a loading dialog with a spinning view that spans the screen width, starts 70dp below the
 * top and cannot be cancelled by the user. Layout and window sizing happen once, in onCreate
 * through init. show restarts the rotation on every showing, and onStart and onStop switch the
 * spinner between visible and invisible, so it is hidden while the dialog is stopped.
 */
package com.syvetor.hongbao.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.syvetor.hongbao.R;

import unnamed.ImageUtils2;

public class ChargeLoadingDialog extends AlertDialog {
    private View progressView;

    /**
     * Runs only from onCreate, after super.onCreate, because it sets the content view and adjusts
     * the dialog's window.
     */
    private void init() {
        setContentView(R.layout.charge_loading_dialog_layout);
        progressView = findViewById(R.id.animationView);
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.charge_loading_dialog_anim);
        progressView.setAnimation(rotateAnim);
        progressView.getAnimation().start();

        // 铺满屏幕宽度，顶部留出 70dp
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        lp.width = metrics.widthPixels;
        // The height subtracts the same 70dp used as the y offset, so the dialog reaches the
        // bottom of the screen. At density 3 on a 2000px-tall screen, 70dp is 210px, so y = 210
        // and height = 1790.
        lp.height = metrics.heightPixels - ImageUtils2.dpToPxRounded(70f);
        lp.y = ImageUtils2.dpToPxRounded(70f);
        window.setAttributes(lp);

        // The back key and outside taps cannot close the dialog, so the caller must call dismiss.
        setCancelable(false);
    }

    public ChargeLoadingDialog(Context context) {
        super(context, R.style.business_loading_dialog);
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show() runs onCreate, so progressView is already set here.
        // Loading a fresh animation restarts the spin on every later show of the same instance.
        if (progressView != null) {
            Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.charge_loading_dialog_anim);
            progressView.setAnimation(rotateAnim);
            progressView.getAnimation().start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onStart() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (progressView != null) {
            progressView.setVisibility(View.INVISIBLE);
        }
        super.onStop();
    }

}
