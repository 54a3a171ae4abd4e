/*
 * A callback that also takes a stroke width and exposes a title TextView.
 */
package unnamed;

import android.widget.TextView;

public interface AdTextStyleTarget extends AdCallback {

    void setStrokeWidth(int width);

    TextView getTitleTextView();
}
