/*
 * A tree of public-field classes: the root holds the request id, the impression list, app, device
 * and extension, and each nested static class models one part so that fastjson maps it by field
 * name.
 */
package unnamed;

import java.util.List;

/**
 * The GDT server-to-server bid request in its JSON form (GdtS2sBiddingSource; serialized by fastjson).
 */
public class BidRequestBean {
    public String id;
    public List<Imp> imps;
    public App app;
    public Device device;
    public Ext ext;

    /**
     * There is one impression per entry in imps, and its optional video part holds the requested
     * width and height.
     */
    public static class Imp {
        public String id;
        public String bidFloorCur;
        public String tagId;
        public Video video;

        public static class Video {
            public int width;
            public int height;
        }
    }

    public static class App {
        public String id;
        public String bundle;
        public String name;
    }

    /**
     * Screen size and connection type are ints; the ids, OS and language are strings.
     */
    public static class Device {
        public String userAgent;
        public int width;
        public int height;
        public int connectionType;
        public String ifa;
        public String ifaMd5;
        public String screenAdjustValue;
        public Geo geo;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String deviceType;
        public String language;
        public DeviceExt ext;

        public static class Geo {
            public String country;
        }

        /**
         * Extra device ids besides ifa: the OAID and the Android id.
         */
        public static class DeviceExt {
            public String oaid;
            public String androidId;
        }
    }

    public static class Ext {
        public String buyerId;
    }
}
