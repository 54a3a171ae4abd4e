/*
 * Mutable holder for an app's name, id and version string; each field starts null and is read and
 * written only through its plain getter and setter.
 */
package unnamed;

public class AppInfo {
    private String name;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private String appId;
    private String version;

    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }

    public String getVersion() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String versionName) {
        this.version = versionName;
    }
}
