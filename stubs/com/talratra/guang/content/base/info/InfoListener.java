// Stand-in for the content (news feed) SDK, a service not rebuilt here: the load listener, with the method names its callers use.
package com.talratra.guang.content.base.info;

import java.util.List;

public interface InfoListener {
    /** The feed loaded: the loader for more pages and the first page. */
    void Il1l11(InfoLoader loader, List<String> data);

    /** The feed could not load. */
    void liiilIIi(String message);
}
