/*
 * Marker interface adding no members beyond those inherited from RefreshHeader.
 */
package unnamed;

public interface AdSdkApi extends RefreshHeader {

}
