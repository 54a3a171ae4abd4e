/*
 * Handles launches from the app's home-screen shortcuts. It reads the incoming intent's action,
 * and for either of two shortcut actions it clears the ad-page flag, records an app-open entry
 * with AppOpenTracker and starts UninstallActivity with an entry-type extra. Any other action
 * starts nothing. Every path through onCreate finishes the activity, so it never stays on screen.
 */
package com.syvetor.hongbao.shortcut;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.syvetor.basis.base.activity.BaseActivity;

import unnamed.AppOpenTracker;
import unnamed.StringDecoder;

public class ShortcutPolytechnicActivity extends BaseActivity {
    public static final String ACTION_CLICK_SHORTCUT_UNINSTALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_REMOVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHORTCUT_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHORTCUT_EXTRA_FIRST_IN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Static and process-wide, so other classes can read it; both shortcut branches set it false
     * before opening UninstallActivity.
     */
    public static boolean isNeedLaunchAdPage = false;
    public static boolean isNoNeedSplashScreenA2 = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A null intent leaves nothing to route, so the activity closes at once.
        if (intent == null) {
            finish();
            return;
        }
        // Calling equals on the constant means a null action gives false and falls through to the
        // else branch instead of throwing.
        if (ACTION_CLICK_SHORTCUT_UNINSTALL.equals(intent.getAction())) {
            isNeedLaunchAdPage = false;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AppOpenTracker.setOpenAppEntry(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Both shortcut actions open the same screen; the UNINSTALL_ENTER_TYPE extra tells
            // UninstallActivity how it was entered.
            Intent intentNew = new Intent(this, UninstallActivity.class);
            intentNew.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            startActivity(intentNew);
        } else if (ACTION_CLICK_SHORTCUT_REMOVE.equals(intent.getAction())) {
            isNeedLaunchAdPage = false;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AppOpenTracker.setOpenAppEntry(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Intent intentAdd = new Intent(this, UninstallActivity.class);
            intentAdd.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            startActivity(intentAdd);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String intentStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + getIntent();
        }
        // Finishing after startActivity removes this activity from the back stack, so pressing
        // Back from the started screen does not return here.
        finish();
    }
}
