/*
 * Shows the GDT SDK's open-or-install app dialog and turns its return code and button clicks into
 * ApkStateListener calls and analytics events. The static lastResult holds the code from the
 * latest showOpenOrInstallAppDialog call. The click paths read it to choose INSTALL when it is 1
 * and OPEN for any other value. Because that state is static and shared, showing a second dialog
 * before the first is clicked changes the type the first one reports.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtAppDialogHelper {

    /**
     * Starts at -100, a value the click paths treat like any code other than 1, so they report
     * OPEN.
     */
    private static int lastResult = -100;

    public static void showOpenOrInstallDialog(ApkStateListener l) {
        long start = System.currentTimeMillis();
        int r =
                GDTAdSdk.getGDTAdManger()
                        .showOpenOrInstallAppDialog(
                                new GDTAppDialogClickListener() {
                                    @Override
                                    public void onButtonClick(int result) {
                                        long start = System.currentTimeMillis();
                                        // Button result 1 goes to the finish path. Any other value
                                        // goes to the start path. Either path picks INSTALL or
                                        // OPEN from lastResult, not from this result.
                                        if (result == 1) {
                                            notifyApkFinish(l);
                                        } else {
                                            notifyApkStart(l);
                                        }
                                        long cost = System.currentTimeMillis() - start;
                                        if (cost > 1715829045966L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
        // Stored before the switch so that later clicks see this dialog's code.
        lastResult = r;
        // Code 0 reports NO_APP to the listener at once and logs (0, -100). Codes 1 and 2 only
        // log, and any other code does nothing. Example: show returns 1, then the user taps with
        // result 1, which gives onApkFinish(INSTALL) and the event (1, 0).
        switch (r) {
            case 0:
                l.onApkStart(GdtApkType.Type.NO_APP);
                logDialogEvent(0, -100);
                break;
            case 1:
                logDialogEvent(1, -100);
                break;
            case 2:
                logDialogEvent(2, -100);
                break;
            default:
                break;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829045966L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyApkFinish(ApkStateListener g) {
        long start = System.currentTimeMillis();
        reportInstallOrOpen(g);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829045966L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyApkStart(ApkStateListener g) {
        long start = System.currentTimeMillis();
        reportInstallOrOpenClicked(g);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829045966L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void reportInstallOrOpen(ApkStateListener g) {
        long start = System.currentTimeMillis();
        // The event's first value mirrors the type: 1 for INSTALL, 2 for OPEN. The second value is
        // 0 on this finish path.
        if (lastResult == 1) {
            g.onApkFinish(GdtApkType.Type.INSTALL);
            logDialogEvent(1, 0);
        } else {
            g.onApkFinish(GdtApkType.Type.OPEN);
            logDialogEvent(2, 0);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829045966L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void reportInstallOrOpenClicked(ApkStateListener g) {
        long start = System.currentTimeMillis();
        // Same type mapping as reportInstallOrOpen, but it calls onApkStart and logs 1 as the
        // second value.
        if (lastResult == 1) {
            g.onApkStart(GdtApkType.Type.INSTALL);
            logDialogEvent(1, 1);
        } else {
            g.onApkStart(GdtApkType.Type.OPEN);
            logDialogEvent(2, 1);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829045966L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends two integer properties: value is the dialog code (1 or 2) or 0 for NO_APP, and click
     * is -100 for the initial show, 0 for finish and 1 for start. A JSONException is only printed
     * and no event is sent.
     */
    private static void logDialogEvent(int value, int click) {
        long start = System.currentTimeMillis();
        try {
            JSONObject p = new JSONObject();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), click);
            EventReporter.getInstance(AppBootstrap.getApplication())
                    .sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715829045966L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
