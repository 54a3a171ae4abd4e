/*
 * Produces an int id by passing the hash of a fresh random UUID through Math.abs; separate calls
 * can return the same id.
 */
package unnamed;

import java.util.UUID;

public class IdGenerator {
	public static int nextId() {
		return Math.abs(UUID.randomUUID().hashCode());
	}
}
