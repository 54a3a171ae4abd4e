/*
 * Holds one ad request: a unit id, extra and scene strings, a loader and three flags. Instances
 * come only from Builder, whose build creates a fresh object and copies each builder field into it
 * through the public static setters. Those same static setters, and prependUnitId, can still
 * change a request after it is built, so a request is not fixed once created. Getters return the
 * stored field as is. Every method wraps its work in a timing check that prints the elapsed
 * milliseconds with a decoded suffix only when they exceed a fixed threshold, which never alters
 * results.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequest4 {
    /**
     * Free-form string, stored and returned as given; nothing here parses it.
     */
    private String extra;
    private String scene;
    /**
     * Holds the reference handed to the builder, not a copy, so several requests built from one
     * builder share the same loader.
     */
    private AdLoader loader;
    /**
     * The only field that an instance method, prependUnitId, changes after construction.
     */
    private String unitId;
    /**
     * No method here acts on the three flags beyond storing and returning them.
     */
    private boolean enabled;
    private boolean preload;
    private boolean autoLoad;

    /**
     * Private, so outside code must go through Builder; fields keep their defaults until the
     * setter calls in build fill them.
     */
    private AdRequest4() {
    }

    /**
     * Returns the stored reference, or null if the builder never received a loader.
     */
    public AdLoader getLoader() {
        long startTime1715829046302 = System.currentTimeMillis();

        AdLoader adLoader = loader;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return adLoader;
    }

    /**
     * Returns null when withExtra was never called on the builder and setExtra was never used.
     */
    public String getExtra() {
        long startTime1715829046302 = System.currentTimeMillis();

        String str = extra;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return str;
    }

    /**
     * Returns false unless withAutoLoad(true) was called on the builder or setAutoLoad changed it
     * later.
     */
    public boolean isAutoLoad() {
        long startTime1715829046302 = System.currentTimeMillis();

        boolean z = autoLoad;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return z;
    }

    public boolean isEnabled() {
        long startTime1715829046302 = System.currentTimeMillis();

        boolean z = enabled;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return z;
    }

    public boolean isPreload() {
        long startTime1715829046302 = System.currentTimeMillis();

        boolean z = preload;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return z;
    }

    /**
     * Returns null when no scene was supplied, because the builder's field defaults to null.
     */
    public String getScene() {
        long startTime1715829046302 = System.currentTimeMillis();

        String str = scene;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return str;
    }

    /**
     * Returns null only if create or withUnitId got null and no prefix was added since. After
     * prependUnitId, a null id reads as the text "null" following the prefix.
     */
    public String getUnitId() {
        long startTime1715829046302 = System.currentTimeMillis();

        String str = unitId;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return str;
    }

    /**
     * Changes this request in place by string concatenation. For example, unitId "123" with prefix
     * "a_" becomes "a_123", and a second call with "b_" gives "b_a_123", so repeated calls stack
     * prefixes. A null unitId becomes the prefix followed by "null", and a null prefix puts "null"
     * in front.
     */
    public void prependUnitId(String prefix) {
        long startTime1715829046302 = System.currentTimeMillis();

        this.unitId = prefix + unitId;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Collects values before any AdRequest4 exists. Every flag starts false and every reference
     * starts null, except unitId, which create sets.
     */
    public static final class Builder {
        private String extra;
        private String scene;
        private AdLoader loader;
        private String unitId;
        private boolean enabled;
        private boolean preload;
        private boolean autoLoad;

        /**
         * The only public way to get a builder, because its constructor is private; a null unitId
         * is accepted and stored.
         */
        public static Builder create(String unitId) {
            long startTime1715829046302 = System.currentTimeMillis();

            Builder builder = new Builder(unitId);

            long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

            if (currentTime1715829046302 > 1715829046302L) {
                System.out.println(currentTime1715829046302 + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }

            return builder;
        }

        /**
         * Each call makes a new request, so one builder can produce several separate requests. The
         * builder is not reset and keeps its values for later builds.
         */
        public AdRequest4 build() {
            long startTime1715829046302 = System.currentTimeMillis();

            AdRequest4 adRequest4 = new AdRequest4();
            // The order of these calls does not matter, since each setter writes its own field;
            // the value each one returns is ignored here.
            AdRequest4.setUnitId(adRequest4, this.unitId);
            AdRequest4.setExtra(adRequest4, this.extra);
            AdRequest4.setScene(adRequest4, this.scene);
            AdRequest4.setLoader(adRequest4, this.loader);
            AdRequest4.setPreload(adRequest4, this.preload);
            AdRequest4.setAutoLoad(adRequest4, this.autoLoad);
            AdRequest4.setEnabled(adRequest4, this.enabled);

            long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

            if (currentTime1715829046302 > 1715829046302L) {
                System.out.println(currentTime1715829046302 + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }

            return adRequest4;
        }

        /**
         * Like the other with-methods, assigns one field and returns this builder so calls can be
         * chained; calling one twice keeps the last value.
         */
        public Builder withAutoLoad(boolean autoLoad) {
            long startTime1715829046302 = System.currentTimeMillis();

            this.autoLoad = autoLoad;

            long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

            if (currentTime1715829046302 > 1715829046302L) {
                System.out.println(currentTime1715829046302 + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }

            return this;
        }

        public Builder withEnabled(boolean enabled) {
            long startTime1715829046302 = System.currentTimeMillis();

            this.enabled = enabled;

            long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

            if (currentTime1715829046302 > 1715829046302L) {
                System.out.println(currentTime1715829046302 + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }

            return this;
        }

        public Builder withExtra(String extra) {
            long startTime1715829046302 = System.currentTimeMillis();

            this.extra = extra;

            long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

            if (currentTime1715829046302 > 1715829046302L) {
                System.out.println(currentTime1715829046302 + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }

            return this;
        }

        public Builder withLoader(AdLoader adLoader) {
            long startTime1715829046302 = System.currentTimeMillis();

            this.loader = adLoader;

            long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

            if (currentTime1715829046302 > 1715829046302L) {
                System.out.println(currentTime1715829046302 + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }

            return this;
        }

        public Builder withPreload(boolean preload) {
            long startTime1715829046302 = System.currentTimeMillis();

            this.preload = preload;

            long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

            if (currentTime1715829046302 > 1715829046302L) {
                System.out.println(currentTime1715829046302 + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }

            return this;
        }

        public Builder withScene(String scene) {
            long startTime1715829046302 = System.currentTimeMillis();

            this.scene = scene;

            long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

            if (currentTime1715829046302 > 1715829046302L) {
                System.out.println(currentTime1715829046302 + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }

            return this;
        }

        /**
         * Overrides the id given to create; for example, create("x").withUnitId("y").build()
         * yields unit id "y".
         */
        public Builder withUnitId(String unitId) {
            long startTime1715829046302 = System.currentTimeMillis();

            this.unitId = unitId;

            long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

            if (currentTime1715829046302 > 1715829046302L) {
                System.out.println(currentTime1715829046302 + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }

            return this;
        }

        /**
         * unitId is the only field set here; the rest keep their defaults until a with-method sets
         * them.
         */
        private Builder(String unitId) {
            this.unitId = unitId;
        }
    }

    /**
     * These public static mutators are used by build. Each writes one field of the given request
     * and returns the value it wrote, not the old one. A null request throws NullPointerException
     * at the assignment, before any timing output.
     */
    public static boolean setEnabled(AdRequest4 adRequest4, boolean enabled) {
        long startTime1715829046302 = System.currentTimeMillis();

        adRequest4.enabled = enabled;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return enabled;
    }

    /**
     * Passing null clears the extra string of an existing request.
     */
    public static String setExtra(AdRequest4 adRequest4, String extra) {
        long startTime1715829046302 = System.currentTimeMillis();

        adRequest4.extra = extra;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return extra;
    }

    /**
     * Replaces the stored loader reference; the previous loader is only dropped from this request
     * and is not otherwise touched.
     */
    public static AdLoader setLoader(AdRequest4 adRequest4, AdLoader adLoader) {
        long startTime1715829046302 = System.currentTimeMillis();

        adRequest4.loader = adLoader;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return adLoader;
    }

    public static String setScene(AdRequest4 adRequest4, String scene) {
        long startTime1715829046302 = System.currentTimeMillis();

        adRequest4.scene = scene;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return scene;
    }

    /**
     * Overwrites any prefix that prependUnitId added earlier.
     */
    public static String setUnitId(AdRequest4 adRequest4, String unitId) {
        long startTime1715829046302 = System.currentTimeMillis();

        adRequest4.unitId = unitId;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return unitId;
    }

    public static boolean setAutoLoad(AdRequest4 adRequest4, boolean autoLoad) {
        long startTime1715829046302 = System.currentTimeMillis();

        adRequest4.autoLoad = autoLoad;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return autoLoad;
    }

    /**
     * Like the other static setters, this takes effect immediately on a request that has already
     * been built.
     */
    public static boolean setPreload(AdRequest4 adRequest4, boolean preload) {
        long startTime1715829046302 = System.currentTimeMillis();

        adRequest4.preload = preload;

        long currentTime1715829046302 = System.currentTimeMillis() - startTime1715829046302;

        if (currentTime1715829046302 > 1715829046302L) {
            System.out.println(currentTime1715829046302 + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }

        return preload;
    }
}
