/*
 * A Dialog that keeps one StringCallback, which receives a single string result.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class ListenerDialog extends Dialog {
    /**
     * Each setListener call replaces the previous listener, and null is accepted.
     */
    private StringCallback listener;

    public interface StringCallback {
        void onResult(String str);
    }

    public ListenerDialog(Context context, String str) {
        super(context);
    }

    public void setListener(StringCallback stringCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = stringCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715829047212L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
