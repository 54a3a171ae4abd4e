/*
 * Plain holder for three string lists: allow, deny and priority.
 */
package unnamed;

import java.util.List;

public class HostFilterLists {
    public List<String> allowList;
    public List<String> denyList;
    public List<String> priorityList;
}
