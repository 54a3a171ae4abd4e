/*
 * Holds ad switches and intervals that fastjson fills from JSON; each annotation binds a field to
 * a key that can differ from the field's name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdConfig2 {

    /**
     * Stays -1 when the key is absent; other fields default to false, 0 or null.
     */
    @JSONField(name = "backAdInterval")
    public int backAdInterval = -1;

    @JSONField(name = "isDelayLoad")
    public boolean delayLoad;

    @JSONField(name = "isCloseAd")
    public boolean closeAd;

    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;

    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenSwitch;

    @JSONField(name = "openKeepAlive")
    public boolean openKeepAlive;

    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrlHead;

    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;

    @JSONField(name = "openOuterAd")
    public boolean openOuterAd;
}
