/*
 * Declares a registry of ad loaders keyed by network-and-type strings, with sub-registries added
 * under a namespace, alias resolution, and lookups of cached ad units, optionally filtered or
 * grouped into sorted sets.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderRegistry2 {
    void addSubRegistry(String namespace, AdLoaderRegistry2 subRegistry);
    
    void putLoader(String networkAndType, AdLoader loader);
    
    String resolveAlias(String alias);
    
    Set<CachedAd> getUnits(String networkAndType);
    
    Set<CachedAd> getFilteredUnits(String networkAndType, boolean isOrder);
    
    Collection<? extends SortedSet<CachedAd>> getAllSortedUnits();
    
    AdLoader getLoader(String network, String typeName, int slotTypeCode);
}
