/*
 * Maps one native-ad layout onto the view slots that BaseNativeAdView asks for. getLayoutId names
 * the layout resource. Every other non-null getter calls findViewById on the inherited
 * bannerContainer, so these lookups depend on that container already holding the layout's views; a
 * missing id yields null. getImageView always returns null, and getClickView reuses the btn view.
 * initShake wraps the inner banner container in a BannerImageLoader and installs it as the event
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewBinder2 extends BaseNativeAdView {

	public NativeAdViewBinder2(Context context, ViewGroup adContainer) {
		// adContainer goes straight to the superclass; this class keeps no reference of its own.
		super(context, adContainer);
	}

	@Override
	public View getCloseButton() {
		long startTime = System.currentTimeMillis();
		// The close control is looked up by the close_btn id.
		View closeButton = bannerContainer.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return closeButton;
	}

	@Override
	public ImageView getImageView() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// This binder never supplies a main image view; callers get null.
		return null;
	}

	@NonNull
	@Override
	public View getClickView() {
		long startTime = System.currentTimeMillis();
		// The click target is the same btn view that getBrandView returns, so clicks and the brand
		// slot share one TextView.
		TextView actionView = getBrandView();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return actionView;
	}

	@Override
	public int getLayoutId() {
		long startTime = System.currentTimeMillis();
		// Returns the same layout resource on every call.
		int layoutRes = R.layout.yg_sdk_native_ad_style_locker2;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return layoutRes;
	}

	@Override
	public TextView getSubTextView() {
		long startTime = System.currentTimeMillis();
		// The description text comes from the des id.
		TextView descriptionView = bannerContainer.findViewById(R.id.des);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return descriptionView;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
		// The local shadows the field. this.bannerContainer is the root that is searched, and the
		// result is its child with the banner_container id.
		ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.banner_container);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bannerContainer;
	}

	@Override
	public TextView getTitleView() {
		long startTime = System.currentTimeMillis();
		// The title is looked up by the title id.
		TextView titleView = bannerContainer.findViewById(R.id.title);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return titleView;
	}

	@Override
	public TextView getBrandView() {
		long startTime = System.currentTimeMillis();
		// The brand slot is filled by the view with the btn id, not by a separate brand view.
		TextView buttonView = bannerContainer.findViewById(R.id.btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return buttonView;
	}

	@Override
	public ImageView getAdLogoView() {
		long startTime = System.currentTimeMillis();
		// The ad logo slot is filled by the ad_tag image.
		ImageView adTagView = bannerContainer.findViewById(R.id.ad_tag);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTagView;
	}

	@Override
	public ImageView getIconView() {
		long startTime = System.currentTimeMillis();
		// The icon is looked up by the icon id.
		ImageView iconView = bannerContainer.findViewById(R.id.icon);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return iconView;
	}

	@Override
	public void initShake() {
		long startTime = System.currentTimeMillis();
		// getBannerContainer supplies the inner banner_container view, so that lookup must succeed
		// for the BannerImageLoader to receive a view. Each call replaces the listener with a new
		// BannerImageLoader.
		setEventListener(new BannerImageLoader(getBannerContainer()));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
