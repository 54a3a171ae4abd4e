/*
 * Plain holder of eleven public String fields with no behaviour; each starts as null until it is
 * assigned.
 */
package unnamed;

public class AppConfigInfo {
    public String name;
    public String version;
    public String url;
    public String appId;
    public String extra;

    public String adUnitId;

    public String appKey;
    public String scene;

    public String channel;

    public String token;

    public String remark;
}
