/*
 * A Dialog holding one OnExpandItemClickListener for ExpandItem entries. The constructor forwards
 * only the context to Dialog, and setOnItemClickListener replaces any listener set earlier.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {
    private OnExpandItemClickListener listener;

    /**
     * Receives the ExpandItem the user chose; the dialog holds at most one such listener at a
     * time.
     */
    public interface OnExpandItemClickListener {
        void onItemClick(ExpandItem expandItem);
    }

    public ExpandItemDialog(Context context, String str, List<ExpandItem> list) {
        super(context);
    }

    public void setOnItemClickListener(OnExpandItemClickListener onExpandItemClickListener) {
        long methodTimeMills = System.currentTimeMillis();
        this.listener = onExpandItemClickListener;
        long costTime = System.currentTimeMillis() - methodTimeMills;
        if (costTime > 1715829047212L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
