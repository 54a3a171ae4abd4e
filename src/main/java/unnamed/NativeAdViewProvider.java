package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewProvider extends BaseNativeAdHolder {

    public NativeAdViewProvider(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getMediaView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre +StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre +StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long _pre =System.currentTimeMillis();
        ViewGroup retValue= container;
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return retValue;
    }

    @Override
    public int getLayoutResId() {
        long _pre =System.currentTimeMillis();
        int retValue= R.layout.yg_sdk_native_ad_style_24;
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return retValue;
    }

    @Override
    public TextView getTitleView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public ImageView getImageView() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public ImageView getIconView() {
        long _pre =System.currentTimeMillis();
        ImageView retValue= container.findViewById(R.id.iv_ad_icon);
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
        return retValue;
    }

    @Override
    public void initShake() {
        long _pre =System.currentTimeMillis();
        long _post = System.currentTimeMillis();
        if (_post-_pre  > 1715829046452l) System.out.println(_post-_pre+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
