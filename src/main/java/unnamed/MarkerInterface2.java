package unnamed;

public interface MarkerInterface2 {
}
