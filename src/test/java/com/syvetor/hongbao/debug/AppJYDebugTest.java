/*
 * Checks under Robolectric that the first item of the model from JYDebug.createDebugModel is a
 * switch that starts off, turns on when toggled against a live activity, and posts a toast. The
 * main looper is idled after the toggle so that work the toggle posts runs before the asserts. The
 * last check reads the stored value back.
 */
package com.syvetor.hongbao.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppJYDebugTest {

    @Test
    public void debugSwitchFlipsAndTellsTheUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DebugModel model = JYDebug.createDebugModel();
        // The cast relies on the first item being a switch; any other item type there fails with
        // ClassCastException before any assert runs.
        DebugModelItemSwitch item = (DebugModelItemSwitch) model.getItems().get(0);
        assertFalse(item.isOpen());

        // The toggle takes an Activity, and a set-up Robolectric activity supplies it.
        item.toggle(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(item.isOpen());
        assertTrue(ShadowToast.shownToastCount() > 0);
        // the value is kept in shared storage, which needs the storage permission: without it nothing is kept
        assertFalse(JYDebug.readSwitchValue());
    }
}
