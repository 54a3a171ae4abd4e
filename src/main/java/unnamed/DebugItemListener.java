/*
 * Callback receiving one debug model item of type T.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 *  调试item的回调接口
 */
public interface DebugItemListener<T extends DebugModelItem>{
    void onItem(T t);
}
