/*
 * Null-tolerant view helpers: one detaches a view from its parent, and two set visibility to GONE
 * or VISIBLE, calling setVisibility only when the visibility actually changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {

    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        // A null view or one without a parent is a no-op.
        if (view == null || view.getParent() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715829046376L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return;
        }
        // The cast assumes the parent is a ViewGroup; any other ViewParent throws
        // ClassCastException.
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }


    public static void hide(View view) {
        long startTime = System.currentTimeMillis();
        // A view that is already GONE is left alone; an INVISIBLE view becomes GONE.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public static void show(View view) {
        long startTime = System.currentTimeMillis();
        // Both GONE and INVISIBLE views become VISIBLE; a view already VISIBLE is untouched.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

}
