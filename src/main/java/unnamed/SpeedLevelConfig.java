/*
 * Holds a numeric level set once in the constructor by matching a fixed string against known
 * names, with 100 as the default when nothing matches. Of the three public checks, only isAtLeast
 * depends on the level; the other two return constants.
 */
package unnamed;

public class SpeedLevelConfig {

    private final int maxLevel = 100;
    /**
     * Starts at maxLevel so that, without a match in parseLevel, only arguments of 100 or more
     * pass isAtLeast.
     */
    private int level = maxLevel;
    private final boolean debugOnly = false;
    private final boolean enabled = true;

    public SpeedLevelConfig() {
        parseLevel();
    }

    // Maps the configured level name to its numeric level
    private synchronized void parseLevel() {
        String envLevel = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Leaves the default of 100 in place when the string is null or matches none of the names.
        if (envLevel != null) {
            if (envLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (envLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (envLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (envLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (envLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (envLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }

    public final boolean isAllowed() {
        return true;
    }

    public final boolean isAtLeast(int minLevel) {
        // True when the argument is at or above the stored level: with level 5, isAtLeast(6) is
        // true and isAtLeast(4) is false.
        return minLevel >= level;
    }

    public final boolean isBlocked() {
        return false;
    }
}
