package unnamed;

/** Marker of a Kotlin read-only iterator type (ShortIteratorBase). */
public interface KotlinIterator {
}
