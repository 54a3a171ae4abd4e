/*
 * Shows a ChargeLoadingDialog over a Robolectric activity and checks its progress view while
 * showing: the view is visible, has an animation attached, and the window is shorter than the
 * screen. After dismiss, the same view reference must be invisible. So dismiss has to hide that
 * view, not only close the window.
 */
package com.syvetor.hongbao.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.syvetor.hongbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppChargeLoadingDialogTest {

    @Test
    public void showsSpinningProgressUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChargeLoadingDialog dialog = new ChargeLoadingDialog(activity);
        dialog.show();

        // The view is looked up once, and the same reference is checked again after dismiss.
        View progress = dialog.findViewById(R.id.animationView);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertNotNull(progress.getAnimation());
        int screen = activity.getResources().getDisplayMetrics().heightPixels;
        // The height comes from the window's layout attributes and is compared with the display
        // height in pixels.
        assertTrue(dialog.getWindow().getAttributes().height < screen);

        dialog.dismiss();
        assertFalse(dialog.isShowing());
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }
}
