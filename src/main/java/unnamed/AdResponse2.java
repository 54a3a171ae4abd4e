/*
 * Models a JSON ad response for fastjson binding: a request id plus a nested payload whose bids
 * each carry a creative id, two price fields and win and loss notice URLs. Every value, prices
 * included, is held as a string, so callers must parse numbers themselves.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdResponse2 {

    @JSONField(name = "requestId")
    public String requestId;

    /**
     * The JSON key "ksOriginResponse" differs from the Java field name, so this annotation is what
     * links the two.
     */
    @JSONField(name = "ksOriginResponse")
    public AdResponseData originResponse;

    public static class AdResponseData {

        @JSONField(name = "result")
        public String result;

        @JSONField(name = "cookie")
        public String cookie;

        @JSONField(name = "extra")
        public String extra;

        @JSONField(name = "adBids")
        public List<AdBid> adBids;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "egid")
        public String egid;

        @JSONField(name = "errorMsg")
        public String errorMsg;


        public static class AdBid {

            @JSONField(name = "creativeId")
            public String creativeId;

            /**
             * bidEcpm and ecpm are separate keys and may differ; neither is parsed here.
             */
            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            @JSONField(name = "ecpm")
            public String ecpm;

            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;

        }
    }
}
