/*
 * Declares the control surface of a pull-to-refresh layout: footer and header accessors, setters
 * for header, footer and content views, and calls that animate, finish, reset or set a
 * RefreshState. Every method except the two getters and animateTo returns the interface, so calls
 * can chain.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayoutApi {
    @NonNull
    AdRequest getRefreshFooter();

    @NonNull
    RefreshContainer getRefreshHeader();

    RefreshLayoutApi setContentListener(@NonNull RefreshHeader header);

    ValueAnimator animateTo(int target);

    RefreshLayoutApi finishRefresh(int delayed, boolean success);

    RefreshLayoutApi resetAll();

    RefreshLayoutApi setEnableRefresh(boolean enabled);

    RefreshLayoutApi setFooterContent(@NonNull RefreshHeader footer, boolean needMatchParent);

    RefreshLayoutApi setHeaderHeight(int height);

    RefreshLayoutApi setHeaderInsets(@NonNull RefreshHeader header, int spinner);

    RefreshLayoutApi setRefreshContent(@NonNull RefreshHeader content, boolean needMatchParent);

    RefreshLayoutApi setState(@NonNull RefreshState state);
}
