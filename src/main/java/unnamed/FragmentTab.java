/*
 * Pairs a tab title with one prebuilt fragment and a mutable position, and exposes them through
 * TabPage.
 */
package unnamed;

import com.syvetor.basis.base.fragment.BaseFragment;

public class FragmentTab<T extends BaseFragment> implements TabPage {
    private final String title;
    private final T fragment;
    /**
     * Stays 0 when the two-argument constructor is used, until setPosition is called.
     */
    private int position;

    public FragmentTab(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public T createFragment() {
        return fragment;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String title() {
        return title;
    }

    public FragmentTab(String title, T fragment, int position) {
        this.title = title;
        this.fragment = fragment;
        this.position = position;
    }
}
