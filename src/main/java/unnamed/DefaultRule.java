/*
 * Acts as an ad slot that accepts every width, never blocks any source, loads nothing in doLoad
 * and reports a decoded string as its position key. Construction calls the inherited startLoading,
 * so the base class's loading path runs before the constructor returns.
 */
package unnamed;

import android.content.Context;

public class DefaultRule extends BaseAdSlot{
	public DefaultRule() {
		startLoading();
	}
	@Override
	public boolean checkAvailable(int width) {
		long start = System.currentTimeMillis();
		boolean result = true;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046324l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}

	@Override
	public void doLoad(Context context, AdConfig config) {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis()-start;
		if(end >1715829046324l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	@Override
	public String getPositionKey() {
		long start = System.currentTimeMillis();
		String result = StringDecoder.decode(new byte[] {}, new byte[] {});
		long end = System.currentTimeMillis()-start;
		if(end >1715829046324l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}

	@Override
	public boolean isBlocked(int source) {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis()-start;
		if(end >1715829046324l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return false;
	}
}
