/*
 * Holds the settings for one connection: host, port, user name, password, token, database, realm,
 * retry count and an enabled flag, plus a nested ConfigSection of descriptive fields and tags.
 * Callers fill it through setters and read it through getters, and no call order is required; any
 * field never set keeps its Java default (null, 0 or false). Every method wraps its body in a
 * try/finally that reads the wall clock before the body and again after it, and prints the elapsed
 * milliseconds with a decoded suffix only when that difference exceeds a fixed constant. equals,
 * hashCode and toString read every field through the getters, so one call to them also runs the
 * timing block of each getter it calls. Nothing is synchronized, so instances shared between
 * threads need outside coordination.
 */
package unnamed;

/**
 * A mutable bean whose equality and hash cover every field, including the nested settings section,
 * so two configs compare equal only when every value matches.
 */
public class ConnectionConfig {
    private String hostName;
    private String userName;
    /**
     * Nested section; equals and hashCode of this class delegate to the section's own equals and
     * hashCode, which compare its tag array by content.
     */
    private ConfigSection settings;
    private String password;
    private int port;
    /**
     * Backing field for getRetryCount, setRetryCount and hasNoRetries; the public accessors use
     * the name without the suffix.
     */
    private int retryCount2;
    private String token;
    private String database;
    private String realm;
    /**
     * Set explicitly to false, which is also the default a boolean field would get without an
     * initializer.
     */
    private boolean enabled = false;

    public boolean isEnabled() {

        // Start of the timing block; the same pattern opens every method, and the reading is taken
        // before the body so that the finally block can subtract it.
        long startTime = System.currentTimeMillis();
        try {
        // The return value is computed before the finally block runs, so the timing code cannot
        // change what the caller receives.
        return enabled;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            // The print runs only when more milliseconds than this constant pass between the two
            // clock readings; otherwise the finally block has no visible effect.
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @return the user name
     */
    public String getUserName() {

        long startTime = System.currentTimeMillis();
        try {
        // Returns the stored reference as is; null if setUserName was never called or was called
        // with null.
        return userName;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @return the retry count
     */
    public int getRetryCount() {

        long startTime = System.currentTimeMillis();
        try {
        // Reads the suffixed backing field, so this getter and setRetryCount share one value with
        // hasNoRetries.
        return retryCount2;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @param b whether or not to enable
     */
    public void setEnabled(boolean b) {

        long startTime = System.currentTimeMillis();
        try {
        // Any boolean is accepted; the new value takes part in equals, hashCode and toString right
        // away.
        enabled = b;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setPort(int p) {

        long startTime = System.currentTimeMillis();
        try {
        // No range check is made, so negative or out-of-range port numbers are stored and later
        // compared as given.
        port = p;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @return the host name
     */
    public String getHostName() {

        long startTime = System.currentTimeMillis();
        try {
        // Returns null until setHostName has been called.
        return hostName;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @return the database
     */
    public String getDatabase() {

        long startTime = System.currentTimeMillis();
        try {
        return database;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public int getPort() {

        long startTime = System.currentTimeMillis();
        try {
        // Returns 0 until setPort has been called, since the field has no initializer.
        return port;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @return the password
     */
    public String getPassword() {

        long startTime = System.currentTimeMillis();
        try {
        // Returns the stored password as plain text; toString also places this value in its
        // output.
        return password;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @return the token
     */
    public String getToken() {

        long startTime = System.currentTimeMillis();
        try {
        return token;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @param retryCount the number of retries
     */
    public void setRetryCount(int retryCount) {

        long startTime = System.currentTimeMillis();
        try {
        // Any int is stored, including negative values; only an exact 0 makes hasNoRetries return
        // true.
        retryCount2 = retryCount;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @param database the database
     */
    public void setDatabase(String database) {

        long startTime = System.currentTimeMillis();
        try {
        // Stores the reference; a null argument clears the field, and equals treats two null
        // databases as equal.
        this.database = database;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @param userName the user name
     */
    public void setUserName(String userName) {

        long startTime = System.currentTimeMillis();
        try {
        this.userName = userName;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @return the settings section
     */
    public ConfigSection getSettings() {

        long startTime = System.currentTimeMillis();
        try {
        // Returns the same section object this config holds, so changes made through it change
        // this config's equality and hash.
        return settings;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @return true if the retry count is zero
     */
    public boolean hasNoRetries() {

        long startTime = System.currentTimeMillis();
        try {
        // Only an exact 0 yields true; a retry count of -1 yields false, as does any positive
        // count.
        return retryCount2 == 0;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setHostName(String s) {

        long startTime = System.currentTimeMillis();
        try {
        // Replaces the host name with no validation; null is allowed and is compared null-safely
        // in equals.
        this.hostName = s;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @param realm the realm
     */
    public void setRealm(String realm) {

        long startTime = System.currentTimeMillis();
        try {
        this.realm = realm;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public boolean canEqual(Object other) {

        long startTime = System.currentTimeMillis();
        try {
        // Called by equals on the other object so that a subclass overriding this method can
        // refuse equality with a plain ConnectionConfig, which keeps equals symmetric.
        return other instanceof ConnectionConfig;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setSettings(ConfigSection settings) {

        long startTime = System.currentTimeMillis();
        try {
        // Stores the section reference without copying, so the caller and this config share one
        // ConfigSection afterwards.
        this.settings = settings;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @return the realm
     */
    public String getRealm() {

        long startTime = System.currentTimeMillis();
        try {
        return realm;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @param token the token
     */
    public void setToken(String token) {

        long startTime = System.currentTimeMillis();
        try {
        // Stores the token as given; it appears in toString output and takes part in equals and
        // hashCode.
        this.token = token;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * @param password the password
     */
    public void setPassword(String password) {

        long startTime = System.currentTimeMillis();
        try {
        this.password = password;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public boolean equals(Object o) {

        long startTime = System.currentTimeMillis();
        try {
        // The identity check returns early, skipping every field comparison when both references
        // are the same object.
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false without an explicit null
        // check.
        if (!(o instanceof ConnectionConfig)) return false;
        final ConnectionConfig other = (ConnectionConfig) o;
        // Asks the other object whether it accepts this one, so equality holds only when both
        // sides agree; a subclass overriding canEqual can then refuse a plain ConnectionConfig.
        if (!other.canEqual(this)) return false;
        // The int and boolean fields are compared first with ==, which is cheap and needs no null
        // handling.
        if (this.getRetryCount() != other.getRetryCount()) return false;
        if (this.getPort() != other.getPort()) return false;
        if (this.isEnabled() != other.isEnabled()) return false;
        final Object this$password = this.getPassword();
        final Object other$password = other.getPassword();
        // Null-safe comparison: two nulls count as equal, a null and a non-null differ, otherwise
        // String.equals decides; each reference field below uses the same pattern.
        if (this$password == null ? other$password != null : !this$password.equals(other$password)) return false;
        final Object this$database = this.getDatabase();
        final Object other$database = other.getDatabase();
        if (this$database == null ? other$database != null : !this$database.equals(other$database)) return false;
        final Object this$realm = this.getRealm();
        final Object other$realm = other.getRealm();
        if (this$realm == null ? other$realm != null : !this$realm.equals(other$realm)) return false;
        final Object this$token = this.getToken();
        final Object other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) return false;
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) return false;
        final Object this$hostName = this.getHostName();
        final Object other$hostName = other.getHostName();
        if (this$hostName == null ? other$hostName != null : !this$hostName.equals(other$hostName)) return false;
        final Object this$settings = this.getSettings();
        final Object other$settings = other.getSettings();
        // Sections are compared with ConfigSection.equals, which checks level, each string field
        // and the tag array by content.
        if (this$settings == null ? other$settings != null : !this$settings.equals(other$settings)) return false;
        return true;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public int hashCode() {

        long startTime = System.currentTimeMillis();
        try {
        // Multiplies the running total by 59 before adding each field, so swapping two field
        // values usually changes the hash.
        final int PRIME = 59;
        int result = 1;
        // Int overflow wraps silently, which is fine for a hash. With all defaults: 1*59+0 = 59
        // after the retry count, then 59*59+0 = 3481 after the port.
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + this.getPort();
        // The boolean adds 79 when true and 97 when false; with the defaults above, 3481*59+97 =
        // 205476.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        final Object $password = this.getPassword();
        // A null field adds 43; continuing the default trace, a null password gives 205476*59+43 =
        // 12123127, and each later null field repeats that step.
        result = result * PRIME + ($password == null ? 43 : $password.hashCode());
        final Object $database = this.getDatabase();
        result = result * PRIME + ($database == null ? 43 : $database.hashCode());
        final Object $realm = this.getRealm();
        result = result * PRIME + ($realm == null ? 43 : $realm.hashCode());
        final Object $token = this.getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        final Object $hostName = this.getHostName();
        result = result * PRIME + ($hostName == null ? 43 : $hostName.hashCode());
        final Object $settings = this.getSettings();
        // The hash uses the same fields as equals, so two configs that are equal always produce
        // the same hash, as hash-based collections require.
        result = result * PRIME + ($settings == null ? 43 : $settings.hashCode());
        return result;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    @Override
    public String toString() {

        long startTime = System.currentTimeMillis();
        try {
        // Joins every field, read through its getter, with decoded separators; null fields print
        // as the text null through string concatenation, the settings section through its own
        // toString, and password and token appear exactly as stored.
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + getRetryCount() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPassword() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getDatabase() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPort() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getRealm() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getToken() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getUserName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getHostName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getSettings() + StringDecoder.decode(new byte[] {}, new byte[] {}) + isEnabled() + StringDecoder.decode(new byte[] {}, new byte[] {});
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715829046677L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Static nested class, so instances hold no reference to an outer ConnectionConfig and can be
     * created and compared on their own.
     */
    public static final class ConfigSection {
        private String code;
        private String summary;
        private String region;
        private String description;
        private String title;
        private String label;
        /**
         * The array reference is kept as given; equals, hashCode and toString treat it by content
         * through the Arrays deep helpers.
         */
        private String[] tags;
        /**
         * Defaults to 0 and is the first value compared in equals and hashed in hashCode.
         */
        private int level;

        /**
         * @param title the title
         */
        public void setTitle(String title) {

            long startTime = System.currentTimeMillis();
            try {
            this.title = title;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        public int getLevel() {

            long startTime = System.currentTimeMillis();
            try {
            // Returns 0 until setLevel has been called.
            return level;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @return the summary
         */
        public String getSummary() {

            long startTime = System.currentTimeMillis();
            try {
            return summary;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @param level the level
         */
        public void setLevel(int level) {

            long startTime = System.currentTimeMillis();
            try {
            // Any int is stored without a range check.
            this.level = level;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @param summary the summary
         */
        public void setSummary(String summary) {

            long startTime = System.currentTimeMillis();
            try {
            this.summary = summary;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @param region the region
         */
        public void setRegion(String region) {

            long startTime = System.currentTimeMillis();
            try {
            this.region = region;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @return the description
         */
        public String getDescription() {

            long startTime = System.currentTimeMillis();
            try {
            return description;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @return the label
         */
        public String getLabel() {

            long startTime = System.currentTimeMillis();
            try {
            return label;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @param tags the tags
         */
        public void setTags(String[] tags) {

            long startTime = System.currentTimeMillis();
            try {
            // Keeps the caller's array rather than a copy, so later writes to that array change
            // this section's equals and hashCode results.
            this.tags = tags;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        @Override
        public boolean equals(Object o) {

            long startTime = System.currentTimeMillis();
            try {
            if (o == this) return true;
            // Unlike the outer class, this equals makes no canEqual call, so only the instanceof
            // test governs type compatibility.
            if (!(o instanceof ConfigSection)) return false;
            final ConfigSection other = (ConfigSection) o;
            // The int level is compared first; the string fields follow using the same null-safe
            // pattern as the outer equals.
            if (this.getLevel() != other.getLevel()) return false;
            final Object this$code = this.getCode();
            final Object other$code = other.getCode();
            if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
            final Object this$summary = this.getSummary();
            final Object other$summary = other.getSummary();
            if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) return false;
            final Object this$region = this.getRegion();
            final Object other$region = other.getRegion();
            if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
            final Object this$description = this.getDescription();
            final Object other$description = other.getDescription();
            if (this$description == null ? other$description != null : !this$description.equals(other$description))
                return false;
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
            final Object this$label = this.getLabel();
            final Object other$label = other.getLabel();
            if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
            // deepEquals compares the arrays element by element: two null arrays are equal, while
            // a null array and an empty array are not.
            if (!java.util.Arrays.deepEquals(this.getTags(), other.getTags())) return false;
            return true;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        @Override
        public int hashCode() {

            long startTime = System.currentTimeMillis();
            try {
            final int PRIME = 59;
            int result = 1;
            // Same 59-multiplier scheme as the outer hashCode; with every field at its default,
            // 1*59+0 = 59 after the level, then each null string adds 43 after multiplying.
            result = result * PRIME + this.getLevel();
            final Object $code = this.getCode();
            result = result * PRIME + ($code == null ? 43 : $code.hashCode());
            final Object $summary = this.getSummary();
            result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
            final Object $region = this.getRegion();
            result = result * PRIME + ($region == null ? 43 : $region.hashCode());
            final Object $description = this.getDescription();
            result = result * PRIME + ($description == null ? 43 : $description.hashCode());
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final Object $label = this.getLabel();
            result = result * PRIME + ($label == null ? 43 : $label.hashCode());
            // deepHashCode returns 0 for a null array, so a null tags field adds 0 here, not the
            // 43 used for null strings.
            result = result * PRIME + java.util.Arrays.deepHashCode(this.getTags());
            return result;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @param label the label
         */
        public void setLabel(String label) {

            long startTime = System.currentTimeMillis();
            try {
            this.label = label;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @return the region
         */
        public String getRegion() {

            long startTime = System.currentTimeMillis();
            try {
            return region;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @return the tags
         */
        public String[] getTags() {

            long startTime = System.currentTimeMillis();
            try {
            // Returns the stored array itself, so a caller that writes into it changes this
            // section's state.
            return tags;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @return the title
         */
        public String getTitle() {

            long startTime = System.currentTimeMillis();
            try {
            return title;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @return the code
         */
        public String getCode() {

            long startTime = System.currentTimeMillis();
            try {
            // Returns null until setCode has been called; equals and hashCode read the value
            // through this getter.
            return code;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @param code the code
         */
        public void setCode(String code) {

            long startTime = System.currentTimeMillis();
            try {
            this.code = code;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        /**
         * @param description the description
         */
        public void setDescription(String description) {

            long startTime = System.currentTimeMillis();
            try {
            this.description = description;
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }

        @Override
        public String toString() {

            long startTime = System.currentTimeMillis();
            try {
            // Joins code, level, summary, region, description, title, label and tags with decoded
            // separators; deepToString shows the tag contents and prints a null array as the text
            // null.
            return StringDecoder.decode(new byte[] {}, new byte[] {}) + getCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getLevel() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getSummary() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getRegion() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getDescription() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}) + java.util.Arrays.deepToString(getTags()) + StringDecoder.decode(new byte[] {}, new byte[] {});
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1715829046677L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
    }
}
