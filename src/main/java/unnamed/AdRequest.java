package unnamed;

/** A pull-to-refresh layout as its header, footer and listeners see it. */
public interface AdRequest {

    AdRequest setEnableNestedScroll(boolean enabled);
}
