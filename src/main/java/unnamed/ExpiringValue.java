/*
 * Holds a keyed string with a rank and an expiry time in epoch milliseconds; it reads as invalid
 * until setExpiresAt gets a future time, and expire zeroes that time again.
 */
package unnamed;

public class ExpiringValue {
	public String value;
	public int rank;
	public long expiresAt;
	public String key;

	public ExpiringValue(String key) {
		this.key = key;
	}
	public void setExpiresAt(long expiresAt) {
		this.expiresAt = expiresAt;
	}
	/**
	 * The comparison is strict: with expiresAt at 1000 and a clock reading 1000, the value is
	 * already invalid.
	 */
	public boolean isValid() {
		return this.expiresAt > System.currentTimeMillis();
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void expire() {
		this.expiresAt = 0l;
	}
}
