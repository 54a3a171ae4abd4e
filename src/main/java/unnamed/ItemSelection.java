/*
 * Selection contract over items addressed both as AbstractAdListener objects and as integer
 * positions, with counting and clearing.
 */
package unnamed;

import java.util.List;

public interface ItemSelection {

    boolean select(AbstractAdListener aAd);

    void clearSelection();

    int getSelectedCount();

    void selectPositions(List<Integer> list);

    boolean isSelected(int i);

    boolean deselect(AbstractAdListener aAd);
}
