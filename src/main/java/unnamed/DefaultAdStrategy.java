/*
 * Ad slot with constant answers. isLoading is always true, and checkAvailable and isBlocked are
 * always false for any width. doLoad does no work. getPositionKey decodes and returns a fixed
 * string.
 */
package unnamed;

import android.content.Context;

public class DefaultAdStrategy extends BaseAdSlot {

	@Override
	public boolean isLoading() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046324L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	@Override
	public boolean checkAvailable(int width) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046324L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	@Override
	public void doLoad(Context context, AdConfig loadParams) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046324L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String getPositionKey() {
		long startTime = System.currentTimeMillis();
		String positionKey =  StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046324L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return positionKey;
	}

	@Override
	public boolean isBlocked(int width) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046324L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}
}
