package unnamed;

/** The scrolling content that a pull-to-refresh layout moves. */
public interface RefreshContainer {
}
