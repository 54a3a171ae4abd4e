/*
 * Single-method callback: implementers put their reaction in onClose, which takes no arguments and
 * returns nothing.
 */
package unnamed;

/**
 * 关闭监听
 */

public interface CloseListener {

    void onClose();
}
