package unnamed;

/**
 * An update or file to download: where it comes from, the name it is saved under, and, for an
 * app update, its version, md5 and whether it is forced or downloaded silently.
 */
public class AdRequest2 {
    private String url;
    private String name;
    private boolean silent;
    private boolean force;
    private int versionCode;
    private String md5;
    private String title;
    private String message;
    private boolean ignorable;

    public String getUrl() {
        return url;
    }

    public AdRequest2 setUrl(String url) {
        this.url = url;
        return this;
    }

    public AdRequest2 setName(String name) {
        this.name = name;
        return this;
    }

    // the saved file's name: the given name, else one made from the url
    public String getKey() {
        return name != null ? name : String.valueOf(url == null ? 0 : url.hashCode());
    }

    public String getId() {
        return getKey() + "_" + versionCode;
    }

    public boolean isSilent() {
        return silent;
    }

    public AdRequest2 setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public boolean isForce() {
        return force;
    }

    public AdRequest2 setForce(boolean force) {
        this.force = force;
        return this;
    }

    public int getVersion() {
        return versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public AdRequest2 setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public AdRequest2 setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    // the update prompt: its heading line, its text, and whether the user may skip this version
    public String getTitle() {
        return title;
    }

    public AdRequest2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public AdRequest2 setMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean hasNeutralAction() {
        return ignorable;
    }

    public AdRequest2 setIgnorable(boolean ignorable) {
        this.ignorable = ignorable;
        return this;
    }
}
