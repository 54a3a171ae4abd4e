package unnamed;

/** Base of the ad statistics record TrackedRecord (built with new and by Gson, so a plain no-arg class). */
public class BaseRecord {
}
