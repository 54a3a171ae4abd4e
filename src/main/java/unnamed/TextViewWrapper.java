/*
 * Native ad view wrapper that also serves as a text-style target. It forwards stroke-width and
 * title-view calls to the target it was constructed with. That same delegate is passed to the
 * superclass and kept in delegate2 for these calls. Each forwarded call is timed against a fixed
 * limit.
 */
package unnamed;

import android.widget.TextView;

public class TextViewWrapper extends NativeAdViewWrapper implements AdTextStyleTarget {
    public final AdTextStyleTarget delegate2;

    public TextViewWrapper(AdTextStyleTarget delegate) {
        super(delegate);
        delegate2 = delegate;
    }

    @Override
    public void setStrokeWidth(int width) {
        final long startTime = System.currentTimeMillis();
        delegate2.setStrokeWidth(width);
        final long duration= System.currentTimeMillis() - startTime;
        if (duration >1715829045944L){

            System.out.println(duration+ StringDecoder.decode(new byte[]{},new byte[]{}));

        }

    }

    @Override
    public TextView getTitleTextView() {
        final long startTime = System.currentTimeMillis();
        
        TextView textView = delegate2.getTitleTextView();
        final long duration= System.currentTimeMillis() - startTime;
        if (duration >1715829045944L){

            System.out.println(duration+ StringDecoder.decode(new byte[]{},new byte[]{}));

        }

        return textView;
    }
}
