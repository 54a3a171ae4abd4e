/*
 * A plain data holder: the public fields and their getters expose the same values, and any field
 * not set is null.
 */
package unnamed;

/**
 * 下载类广告的应用信息（AdResponse.Data.appInfo）：应用名、开发者与版本，
 * AdLoadController2.applyAdResponse 把它写到广告位的统计记录上。
 */
public class AppDownloadInfo {

    public static class Data {
        public String appName;
        public String developer;
        public String version;

        public String getAppName() {
            return appName;
        }

        public String getDeveloper() {
            return developer;
        }

        public String getVersion() {
            return version;
        }
    }
}
