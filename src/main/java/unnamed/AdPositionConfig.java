/*
 * Holds ad placement configuration: a global enabled flag, a list of per-position entries and an
 * auto-refresh flag. Each entry pairs a position type with a PositionConfigBean and a list of ad
 * source strings. buildRequest wraps that bean in a PositionConfigHolder for a request, and
 * toString joins the bean, type and sources into one string.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPositionConfig {
    public boolean enabled;
    public List<PositionConfigEntry> positions;
    public boolean autoRefresh;

    public static class PositionConfigEntry {
        public int adPositionType;
        public PositionConfigBean positionConfig;
        public List<String> adSources;

        /**
         * The adPositionType is written onto this entry's own positionConfig bean, not onto a
         * copy, so the bean held here changes too. The flag z is stored as presetCacheUsed on the
         * new holder. A null positionConfig throws NullPointerException at the setAdPositionType
         * call.
         */
        public PositionConfigHolder buildRequest(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            PositionConfigHolder positionConfigHolder = new PositionConfigHolder();
            positionConfigHolder.setPositionConfig(this.positionConfig);
            this.positionConfig.setAdPositionType(this.adPositionType);
            positionConfigHolder.presetCacheUsed = z;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715829046139L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigHolder;
        }

        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.positionConfig);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.adPositionType);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.adSources);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String sb2 = sb.toString();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715829046139L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb2;
        }
    }
}
