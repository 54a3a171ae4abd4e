package unnamed;

/** A resource kept in a ResourceCache. */
public class CachedResource {
}
