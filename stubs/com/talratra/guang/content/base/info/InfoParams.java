// Stand-in for the content (news feed) SDK, a service not rebuilt here: a feed request (channel, sub-channel, timeout, page size, listener).
package com.talratra.guang.content.base.info;

public final class InfoParams {
    public final String channelId;
    public String subChannelId;
    public int timeoutMillis;
    public int pageSize;
    public InfoListener listener;

    private InfoParams(String channelId) {
        this.channelId = channelId;
    }

    public static Builder newBuilder(String channelId) {
        return new Builder(new InfoParams(channelId));
    }

    public static final class Builder {
        private final InfoParams params;

        private Builder(InfoParams params) {
            this.params = params;
        }

        public Builder baiduSubChannelId(String id) {
            params.subChannelId = id;
            return this;
        }

        public Builder requestTimeout(int millis) {
            params.timeoutMillis = millis;
            return this;
        }

        public Builder pageSize(int size) {
            params.pageSize = size;
            return this;
        }

        public Builder listener(InfoListener listener) {
            params.listener = listener;
            return this;
        }

        public InfoParams build() {
            return params;
        }
    }
}
