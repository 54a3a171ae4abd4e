/*
 * Binds load-more footers in a given status and checks which of their views show and which text
 * they carry. On failure, SimpleLoadMoreView2 shows only its failure view, carrying the prompt set
 * on it. At the end of the list, SimpleLoadMoreView and CustomLoadMoreView each show the
 * no-more-data text set on them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiLoadMoreViewTest {

    /**
     * Inflates the footer's own layout with no parent. The status is set before convert because
     * convert applies the current status to the holder's views.
     */
    private static BaseViewHolder bind(LoadMoreView view, int status) {
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(view.getLayoutId(), null);
        BaseViewHolder holder = new BaseViewHolder(item);
        view.setLoadMoreStatus(status);
        view.convert(holder);
        return holder;
    }

    private static int visibility(BaseViewHolder holder, int id) {
        return holder.getView(id).getVisibility();
    }

    @Test
    public void failedLoadShowsOnlyTheFailureWithItsPrompt() {
        SimpleLoadMoreView2 footer = new SimpleLoadMoreView2();
        footer.setFailPromptText("Network down");
        // The prompt is set before binding so convert can put it into the failure view.
        BaseViewHolder holder = bind(footer, LoadMoreView.STATUS_FAIL);

        // Exactly one of the three state views is visible for a failed load.
        assertEquals(View.VISIBLE, visibility(holder, footer.getLoadFailViewId()));
        assertEquals(View.GONE, visibility(holder, footer.getLoadingViewId()));
        assertEquals(View.GONE, visibility(holder, footer.getLoadEndViewId()));
        TextView prompt = holder.getView(com.syvetor.basis.R.id.tv_fail_prompt);
        // The shown text only has to begin with the prompt.
        assertTrue(prompt.getText().toString().startsWith("Network down"));
    }

    @Test
    public void endOfListShowsTheNoMoreTextOfEachFooter() {
        SimpleLoadMoreView sdkFooter = new SimpleLoadMoreView();
        sdkFooter.setNoMoreDataText("That is all");
        BaseViewHolder holder = bind(sdkFooter, LoadMoreView.STATUS_END);
        assertEquals(View.VISIBLE, visibility(holder, sdkFooter.getLoadEndViewId()));
        // Each footer's no-more text view comes from its own module's resources, hence the two R
        // classes.
        assertEquals("That is all", ((TextView) holder.getView(com.syvetor.syhsdk.R.id.tv_no_more_data)).getText().toString());

        CustomLoadMoreView custom = new CustomLoadMoreView();
        custom.setNoMoreDataText("Nothing else");
        holder = bind(custom, LoadMoreView.STATUS_END);
        // The custom footer hides its loading view once the list has ended.
        assertEquals(View.GONE, visibility(holder, custom.getLoadingViewId()));
        assertEquals("Nothing else", ((TextView) holder.getView(com.syvetor.basis.R.id.tv_no_more_data)).getText().toString());
    }
}
