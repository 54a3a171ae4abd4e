/*
 * Wraps an AdCallback so that its ad container sits inside a NativeAdContainer from the com.qq.e
 * ads library. The constructor takes the delegate's container out of its parent and puts a new
 * NativeAdContainer in the same slot with the same layout params. It then nests the original
 * container inside that new one. getContainer hands out the wrapper, while every other method
 * forwards to the delegate and returns its result unchanged. Each method also times itself and
 * prints the elapsed milliseconds with decoded text when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * Implements AdCallback by delegation, so it can stand wherever the wrapped callback was used;
 * only getContainer answers differently.
 */
public class NativeAdViewWrapper implements AdCallback {

    /**
     * The wrapped callback; all view lookups, video controls and ad data go to it.
     */
    public final AdCallback delegate;

    /**
     * Created once in the constructor with the container's Context and never replaced; it becomes
     * the parent of the delegate's container.
     */
    public final NativeAdContainer container;

    /**
     * delegate.getContainer() must return a non-null ViewGroup here, because its getContext is
     * called at once; a null container throws NullPointerException before any view is moved.
     */
    public NativeAdViewWrapper(AdCallback delegate) {
        this.delegate = delegate;
        ViewGroup container = delegate.getContainer();
        this.container = new NativeAdContainer(container.getContext());
        // Without a parent the container is only wrapped, and the wrapper stays unattached until
        // some code adds it, for example the view returned by getContainer.
        if (container.getParent() != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            // The index is read before removal so that the wrapper can take the same position:
            // with children [A, container, B] the index is 1, and the order becomes [A, wrapper,
            // B].
            int index = parent.indexOfChild(container);
            // Removal must come before the container is added to the wrapper, because Android
            // refuses to add a View that still has a parent to another ViewGroup.
            parent.removeView(container);
            // The wrapper takes over the container's original layout params, so it keeps the size
            // and margins the layout gave the container.
            parent.addView(this.container, index, container.getLayoutParams());
            // The container now fills the wrapper in both directions, so its on-screen size stays
            // as it was before the swap.
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Runs in both branches; when the container had no parent, it keeps its own layout params
        // inside the wrapper.
        this.container.addView(container);
    }

    @Override
    public void setVideoMuted(boolean muted) {
        // This start/elapsed pattern, repeated in every method, measures only the single delegated
        // call; the print happens only when the millisecond difference exceeds the constant.
        long startTime = System.currentTimeMillis();
        delegate.setVideoMuted(muted);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = delegate.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getIconView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setVideoControlsVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        delegate.setVideoControlsVisible(visible);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        View view = delegate.getCtaView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns whatever the delegate reports, with no conversion or caching in the wrapper.
     */
    @Override
    public int getVideoDuration() {
        long startTime = System.currentTimeMillis();
        int duration = delegate.getVideoDuration();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = delegate.getContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setVideoPlaying(boolean playing) {
        long startTime = System.currentTimeMillis();
        delegate.setVideoPlaying(playing);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only method that does not forward: callers get the NativeAdContainer, so views they add
     * or look up use the wrapper as their parent.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getContainer() {
        long startTime = System.currentTimeMillis();
        // Reads the field, not delegate.getContainer(), which would return the inner container
        // that now sits inside the wrapper.
        NativeAdContainer adContainer = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast is unchecked, so T must be a type NativeAdContainer can be assigned to; any
        // other choice fails with ClassCastException at the caller.
        return (T) adContainer;
    }

    @Override
    public TextView getPriceView() {
        long startTime = System.currentTimeMillis();
        TextView view = delegate.getPriceView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getImageView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = delegate.getLogoView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Passes the binder through untouched; the wrapper binds nothing to its own NativeAdContainer.
     */
    @Override
    public void setNativeDate(AdViewBinder<?> nativeAdData) {
        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(nativeAdData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
