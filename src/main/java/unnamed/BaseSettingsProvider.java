/*
 * Abstract base for settings providers that also implements JsonEventListener; getConfig looks up
 * the SdkHost service in ServiceLocator on every call instead of keeping it.
 */
package unnamed;

/**
 * 
 * 基础的获取设置提供者
 * 
 */
public abstract class BaseSettingsProvider implements JsonEventListener {

    /**
     * 
     * 从服务定位器获取 SdkHost 实例
     * 
     * @return SdkHost 实例
     * 
     */
    public SdkHost getConfig() {
        long start = System.currentTimeMillis();
        try {
            return ServiceLocator.getService(SdkHost.class);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045937L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
