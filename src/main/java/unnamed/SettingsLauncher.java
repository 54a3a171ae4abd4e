/*
 * Opens a settings screen chosen by the device manufacturer, started as a new task from any
 * Context. The Build.MANUFACTURER string is compared against a series of fixed names, and a match
 * selects either an explicit component or an intent action. With no match, the intent gets an
 * action plus a URI built from the caller's package name. If anything in that path throws, a
 * second plain intent built from a fixed action is started instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class SettingsLauncher {
    public static void openSettings(Context context) {
        ComponentName componentName;
        Intent intent = new Intent();
        try {
            // NEW_TASK is needed because the Context may not be an Activity, and starting an
            // activity from a non-Activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer());
            // choose a vendor-specific settings screen based on the device manufacturer
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Each branch compares with equals, so matching is exact and case-sensitive, and
                // the first matching branch wins.
                componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // No component here, so the intent is resolved by its action alone.
                componentName = null;
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Parses a flattened package and class string; setComponent below then targets
                // that activity directly.
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                componentName = null;
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The URI's scheme-specific part is this app's package name, so the screen opened
                // is tied to this app.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
            // A null component leaves no explicit target, so the action set earlier picks the
            // activity.
            intent.setComponent(componentName);
            context.startActivity(intent);
            // Shown only after startActivity returned without throwing.
            ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e2) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e2.getLocalizedMessage());
            // Reached for any exception in the try, including a missing activity; an exception
            // thrown by this second start is not caught and reaches the caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Raw Build.MANUFACTURER value, compared unmodified in every branch of openSettings.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
