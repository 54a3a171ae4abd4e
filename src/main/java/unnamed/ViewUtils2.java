package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {

    public static void removeFromParent(View view) {
        long __testAmBegin = System.currentTimeMillis();
        if (view == null || view.getParent() == null) {
            long __testAmEndMs = System.currentTimeMillis() - __testAmBegin;
            if (__testAmEndMs > 1715829046376L) {
                System.out.println(__testAmEndMs + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);

        long __testAmEndMs = System.currentTimeMillis() - __testAmBegin;
        if (__testAmEndMs > 1715829046376L) {
            System.out.println(__testAmEndMs + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }


    public static void hide(View view) {
        long __testAmBegin = System.currentTimeMillis();
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }

        long __testAmEndMs = System.currentTimeMillis() - __testAmBegin;
        if (__testAmEndMs > 1715829046376L) {
            System.out.println(__testAmEndMs + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public static void show(View view) {
        long __testAmBegin = System.currentTimeMillis();
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        long __testAmEndMs = System.currentTimeMillis() - __testAmBegin;
        if (__testAmEndMs > 1715829046376L) {
            System.out.println(__testAmEndMs + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

}
