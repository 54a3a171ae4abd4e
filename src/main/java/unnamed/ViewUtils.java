/*
 * Two independent static helpers: a conditional string suffix and a drawable loader that sizes its
 * result.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ViewUtils {
    public static String appendSuffix(String str) {
        // Appends the suffix only when the first marker is present and neither of the other two
        // is; a null str throws.
        return (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) ?
                str + StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
    }

    public static Drawable getDrawable2(Context context, int i) {
        Drawable drawable = context.getResources().getDrawable(i);
        // Intrinsic-size bounds let the drawable be drawn directly; drawables without an intrinsic
        // size report -1.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
