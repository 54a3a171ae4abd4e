/*
 * Supplies the load-more footer layout and its loading, failure and end view ids. On each bind it
 * fills three labels with default texts, and messages set through the setters can replace two of
 * them.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class CustomLoadMoreView extends SimpleLoadMoreView2 {

    /**
     * Custom failure message from setFailPromptText; null or empty keeps the default prompt.
     */
    private String failPrompt;
    private String noMoreDataText3;

    @Override
    public void setNoMoreDataText(String noMoreDataText3) {
        this.noMoreDataText3 = noMoreDataText3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);

        // Defaults are written first on every bind, so clearing a custom text brings the default
        // back the next time the footer is bound.
        String noMoreDataText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        holder.setText(R.id.tv_no_more_data, noMoreDataText2);
        if (!TextUtils.isEmpty(noMoreDataText3)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText3);
        }

        String failPromptText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        holder.setText(R.id.tv_fail_prompt, failPromptText2);
        if (!TextUtils.isEmpty(failPrompt)) {
            // A custom fail prompt gets a fixed suffix appended. The loading label has no setter
            // and always shows its default.
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String loadingTextStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        holder.setText(R.id.loading_text, loadingTextStr);

    }

    @Override
    public void setFailPromptText(String failPrompt) {
        this.failPrompt = failPrompt;
    }
}
