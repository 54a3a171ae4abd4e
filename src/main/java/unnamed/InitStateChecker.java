package unnamed;

/** What AdSdkFactory hands the SDK config as its init-state checker; nothing reads a member of it. */
public class InitStateChecker {
}
