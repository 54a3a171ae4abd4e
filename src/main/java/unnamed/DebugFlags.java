package unnamed;

public class DebugFlags {
    public static boolean debugMode = false;
    public static boolean traceMode = false;
}
