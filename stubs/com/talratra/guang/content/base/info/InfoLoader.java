// Stand-in for the content (news feed) SDK, a service not rebuilt here: the loader a feed hands back (kept by its callers only).
package com.talratra.guang.content.base.info;

public interface InfoLoader {
}
