/*
 * A load-more footer with its own layout and view IDs that lets callers set a no-more-data text
 * and a failure prompt. The setters only store the texts. convert applies them after the
 * superclass has bound the holder, so a stored non-empty text replaces what the superclass wrote.
 * Null or empty texts leave the superclass's content in place.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView extends SimpleLoadMoreView2 {
    private String noMoreDataText2;
    private String failPrompt;

    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText2 = noMoreDataText;
    }
    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        if (!TextUtils.isEmpty(noMoreDataText2)){
            holder.setText(R.id.tv_no_more_data, noMoreDataText2);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            // A fixed decoded suffix is appended to the stored failure prompt.
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{126, 52, 68, 54}, new byte[]{17, 86, 35, 123, 67, 3, 8, 17}));
        }
    }
    @Override
    public void setFailPromptText(String text) {
        failPrompt = text;
    }
    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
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
}
