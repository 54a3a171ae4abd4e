package unnamed;

/**
 * 基于TimedHolder的资源缓存类
 */
public class ResourceCache extends TimedHolder<CachedResource> {

    // 默认大小
    public static final int DEFAULT_SIZE = 0;

    /**
     * 使用默认配置的构造函数
     */
    public ResourceCache() {
        super();
    }

    /**
     * 构造函数
     *
     * @param maxSize 传给父类的数值
     */
    public ResourceCache(int maxSize) {
        super(maxSize);
    }

    /**
     * 构造函数
     *
     * @param maxSize 传给父类的数值
     * @param resource 传给父类的资源对象
     */
    public ResourceCache(int maxSize, CachedResource resource) {
        super(maxSize, resource);
    }
}
