/*
 * Callback that receives the index of the clicked button and returns nothing.
 */
package unnamed;

public interface ButtonClickListener {
    /**
     * 按钮点击事件
     */
    void onButtonClick(int buttonIndex);
}
