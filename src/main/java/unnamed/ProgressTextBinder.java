/*
 * Writes an int progress value into the TextView kept by the parent holder through
 * updateCountdown, then hides the view for negative values.
 */
package unnamed;

import android.widget.TextView;

/**
 * 以文本形式显示进度值，进度为负时隐藏视图
 */
public class ProgressTextBinder extends WeakTextViewHolder {
    public ProgressTextBinder(TextView view) {
        super(view);
    }

    @Override
    public void updateCountdown(int progress) {
        // getView may return null, so the text is set only when a view is present.
        long t = System.currentTimeMillis(); TextView target = getView();
        if (target != null) {
            // String.format gets the decoded pattern and the progress boxed as an Integer.
            target.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(progress)));
        }
        // This runs after setText, so a negative value such as -1 is still written into the text
        // before the view is hidden.
        if (progress < 0) {
            ViewUtils2.hide(target);
        }
       long millis = System.currentTimeMillis() - t; if (millis > 1715829046438L) System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
