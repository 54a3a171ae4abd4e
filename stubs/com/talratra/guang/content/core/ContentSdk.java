// Stand-in for the content (news feed) SDK, a service not rebuilt here: there is no feed server, so every load
// reports to its listener that no content could be had.
package com.talratra.guang.content.core;

import android.content.Context;

import com.talratra.guang.content.base.info.InfoParams;

public final class ContentSdk {
    private static final ContentSdk API = new ContentSdk();

    private ContentSdk() {
    }

    public static ContentSdk api() {
        return API;
    }

    public void load(Context context, InfoParams params) {
        if (params.listener != null) {
            params.listener.liiilIIi("no content service for channel " + params.channelId);
        }
    }
}
