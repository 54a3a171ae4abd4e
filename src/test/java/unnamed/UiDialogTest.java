/*
 * Checks the dialog helpers. A LayoutDialog inflates its layout and marks itself stopped on
 * dismiss. A LoadingDialog keeps a single spinner dialog and shows none once it is stopped.
 * DialogUtils show and dismiss a dialog whose context is a ContextWrapper around an activity.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;

import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiDialogTest {

    @Test
    public void dialogShowsItsLayoutAndIsStoppedOnceDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutDialog dialog = new LayoutDialog(activity, R.layout.gz_common_dialog_permission_tip_layout);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.agree));
        // The title sits directly in getContentView(), so the layout became that view's content
        // without an extra wrapper.
        assertSame(dialog.getContentView(), dialog.findViewById(R.id.tv_title).getParent());
        assertFalse(dialog.isStopped());
        dialog.dismiss();
        // Dismissing sets the stopped state that the loading case below relies on.
        assertTrue(dialog.isStopped());
    }

    @Test
    public void loadingShowsOneSpinnerUntilDismissedAndNoneOnceStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(activity);
        loading.showDialog();
        assertTrue(loading.isDialogShowing());
        // The spinner is read from the field so the second showDialog can be checked to reuse it
        // instead of building another.
        android.app.Dialog spinner = loading.dialog;
        loading.showDialog();
        assertSame(spinner, loading.dialog);
        loading.dismissDialog();
        assertFalse(loading.isDialogShowing());

        // Showing and dismissing the loading dialog itself stops it, and after that showDialog
        // shows no spinner.
        loading.show();
        loading.dismiss();
        assertTrue(loading.isStopped());
        loading.showDialog();
        assertFalse(loading.isDialogShowing());
    }

    @Test
    public void dialogOverAWrappedActivityIsShownAndDismissedSafely() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog's context is only a wrapper around the activity; the helpers must still show
        // and dismiss it.
        Dialog dialog = new Dialog(new ContextWrapper(activity));
        DialogUtils.showSafely(dialog);
        assertTrue(dialog.isShowing());
        DialogUtils.dismissSafely(dialog);
        assertFalse(dialog.isShowing());
    }
}
