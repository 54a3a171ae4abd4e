package unnamed;

/** The settings the app's components start with. */
public class ComponentConfig {
    public boolean debug;
    public boolean enableAdInit;
    public AdProvider adProvider;
}
