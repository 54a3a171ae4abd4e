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
		super(context, adContainer);
	}

	@Override
	public View getCloseButton() {
		long startTime = System.currentTimeMillis();
		View closeButton = rootView.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return closeButton;
	}

	@Override
	public ImageView getAdImage() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@NonNull
	@Override
	public View getActionView() {
		long startTime = System.currentTimeMillis();
		TextView actionView = getButtonView();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return actionView;
	}

	@Override
	public int getLayoutRes() {
		long startTime = System.currentTimeMillis();
		int layoutRes = R.layout.yg_sdk_native_ad_style_locker2;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return layoutRes;
	}

	@Override
	public TextView getDescriptionView() {
		long startTime = System.currentTimeMillis();
		TextView descriptionView = rootView.findViewById(R.id.des);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return descriptionView;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
		ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bannerContainer;
	}

	@Override
	public TextView getTitleView() {
		long startTime = System.currentTimeMillis();
		TextView titleView = rootView.findViewById(R.id.title);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return titleView;
	}

	@Override
	public TextView getButtonView() {
		long startTime = System.currentTimeMillis();
		TextView buttonView = rootView.findViewById(R.id.btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return buttonView;
	}

	@Override
	public ImageView getAdTagView() {
		long startTime = System.currentTimeMillis();
		ImageView adTagView = rootView.findViewById(R.id.ad_tag);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTagView;
	}

	@Override
	public ImageView getIconView() {
		long startTime = System.currentTimeMillis();
		ImageView iconView = rootView.findViewById(R.id.icon);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return iconView;
	}

	@Override
	public void initShake() {
		long startTime = System.currentTimeMillis();
		attachBannerLoader(new BannerImageLoader(getBannerContainer()));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715829046456L) {
			System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
