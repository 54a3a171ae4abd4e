/*
 * Carries an ad's ecpm and video start and end times; fastjson maps the times to and from the JSON
 * keys startVideoTimes and endVideoTimes, and toString joins all three fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoAdInfo {
    @JSONField(name = "ecpm")
    public String ecpm;
    @JSONField(name = "startVideoTimes")
    public long videoStartTime;
    @JSONField(name = "endVideoTimes")
    public long videoEndTime;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + videoStartTime + StringDecoder.decode(new byte[]{},
                new byte[]{}) + videoEndTime + StringDecoder.decode(new byte[]{},
                new byte[]{}) + ecpm + '\'' +
                '}';
    }
}
