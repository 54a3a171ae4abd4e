/*
 * Abstract BannerListener base that holds its TextView only through a weak reference, so the
 * holder does not keep the view alive. getView returns null once the view has been collected, or
 * when null was passed in.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements BannerListener {

    /**
     * Gets view.
     *
     * @return the view
     */
    public TextView getView() {

        long temp109 = System.currentTimeMillis();
        TextView onSuccessBaiduAd = viewRef == null ? null : viewRef.get();

        long temp113 = System.currentTimeMillis() - temp109;
        if (temp113 > 1715829046438L) {
            System.out.println(temp113 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return onSuccessBaiduAd;
    }

    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView view) {


        if (view != null) {
            viewRef = new WeakReference<>(view);
        }
    }
}
