/*
 * Reward-ad loader whose query methods return fixed answers: shouldRetry is true, tryLoad and
 * canLoad are false, and displayAd does nothing. The real work is in two methods. appendLoader
 * passes only ready loaders on to the superclass. showLoader stores the current loader under
 * sourceName, and when a parent exists it first detaches the loader and re-adds it, before handing
 * off to the superclass. The constructor builds tag, which prefixes this class's log lines.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionHandler extends AbstractRewardAdLoader {

	public AdPositionHandler(ConnectionInfo params, PositionConfigBean bean) {
		// The superclass must run first so that position and placement are set before they are
		// joined into tag.
		super(params, bean);
		// tag joins decoded fragments with the inherited position, the connection's label and
		// placement, in that order; later log calls prepend it.
		tag = StringDecoder.decode(new byte[]{}, new byte[]{});
		tag += position;
		tag += StringDecoder.decode(new byte[]{}, new byte[]{});
		tag += params.getLabel();
		tag += StringDecoder.decode(new byte[]{}, new byte[]{});
		tag += placement;
		tag += StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	@Override
	public boolean shouldRetry() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046277L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}


	@Override
	public boolean tryLoad(AdLoader callback) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046277L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	@Override
	public boolean canLoad() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046277L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	@Override
	public void displayAd(Activity activity, int index) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046277L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void appendLoader(AdLoader newLoader) {
		long startTime = System.currentTimeMillis();
		// loaders that fail this check are only logged, not appended
		if (!newLoader.isReady()) {
			// The rejected loader is written into the message after tag.
			DebugLog3.logInfo(logTag, tag + newLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1715829046277L) {
				System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		// Only loaders whose isReady returned true reach this call.
		super.appendLoader(newLoader);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046277L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void showLoader(AdLoader currentLoader) {
		long startTime = System.currentTimeMillis();
		// autoRefill is passed through to the file-backed log call.
		DebugLog3.logInfoWithFile(logTag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}), autoRefill);
		// With no parent, the loader is only stored under sourceName. With a parent, a note is
		// appended to log, the loader is detached with false, stored, and then added again, so it
		// is registered afresh before the superclass sees it.
		if (parent == null) {
			storeLoader(sourceName, currentLoader);
		}
		else {
			log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			detachLoader(currentLoader, false);
			storeLoader(sourceName, currentLoader);
			addLoader(currentLoader);
		}
		// Runs in both branches, after the loader has been stored.
		super.showLoader(currentLoader);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046277L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
