/*
 * Holds a parsed ad response. fastjson maps the sdkToken and adImpInfo JSON keys onto public
 * fields, and adImpInfo becomes a list of position ids. The nested Data type holds one ad's
 * creative fields, and the outer fields do not refer to it.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdResponse {
    @JSONField(name = "sdkToken")
    public String sdkToken;

    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfos;

    public static class AdImpInfo {
        @JSONField(name = "posId")
        public String posId;
    }

    /** 一条广告的素材：标题、描述、图标、大图、按钮文字与下载类广告的应用信息 */
    public static class Data {
        public String title;
        public String description;
        public String iconUrl;
        public String imageUrl;
        public String buttonText;
        public AppDownloadInfo.Data appInfo;
    }
}
