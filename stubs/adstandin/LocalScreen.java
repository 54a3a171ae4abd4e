// Shared by the four ad SDK stand-ins (ad services, not rebuilt): the main-thread poster and the plain full-screen "ad".
package adstandin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/** The stand-in's main-thread poster and its plain full-screen "ad" (a dialog the user taps or closes). */
public final class LocalScreen {
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    public static View plainView(Context ctx, String text) {
        TextView v = new TextView(ctx);
        v.setText(text);
        v.setTextColor(Color.BLACK);
        v.setBackgroundColor(Color.LTGRAY);
        v.setMinimumHeight(120);
        return v;
    }

    /** Shows a plain dialog: onShow when shown, onClick on a tap, onClose when dismissed. */
    public static void show(Context ctx, Runnable onShow, Runnable onClick, Runnable onClose) {
        if (!(ctx instanceof Activity) || ((Activity) ctx).isFinishing()) {
            post(onShow);
            post(onClose);
            return;
        }
        Dialog d = new Dialog(ctx);
        View v = plainView(ctx, "Ad");
        v.setOnClickListener(x -> onClick.run());
        d.setContentView(v);
        d.setOnShowListener(x -> onShow.run());
        d.setOnDismissListener(x -> onClose.run());
        d.show();
    }
}
