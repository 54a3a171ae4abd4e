/*
 * Describes one tab: its title and a factory for its fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface TabPage {
    String title();
    Fragment createFragment();
}
