/*
 * Holds a type number and a list of AdState entries; isTypeOne tests for type 1, and
 * hasPlayableItem tells whether any entry is active.
 */
package unnamed;

import java.util.List;

public class ItemGroup {

    private int type;
    private List<AdState> items;

    public int getType() {
        return this.type;
    }

    public boolean isTypeOne() {
        return this.type == 1;
    }

    public List<AdState> getItems() {
        return this.items;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 判断该组是否存在至少一个处于激活状态的条目
     */
    public boolean hasPlayableItem() {
        // An empty list gives false; a list that was never set throws NullPointerException.
        for (AdState ad : this.items) {
            if (ad.isActive()) return true;
        }
        return false;
    }

    public void setItems(List<AdState> items) {
        this.items = items;
    }
}
