/*
 * Builds one ad layout and hands its views to the base class. The constructor looks up an optional
 * light background and the ad button inside bannerContainer and starts an endless animation on
 * each one it finds. The getters then give the base class the close button, click target,
 * description, countdown and ad-tag views from that same container, and two of them return null.
 * setNativeDate writes the brand name onto the ad button, and initListener binds a countdown
 * updater to the countdown text view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle5Ad extends BaseBannerView {

    /**
     * Looked up once in the constructor and stays null if the layout has no ad_btn; getClickView,
     * getBrandView and setNativeDate all share this one view.
     */
    private TextView adButton;

    public InteractionStyle5Ad(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);

        // The light background is optional, so it is only animated when the layout contains it.
        View lightBG  = this.bannerContainer.findViewById(R.id.light_bg);
        if (lightBG != null){
            // Both pivots are 0.5 relative to the view, so it spins around its own centre, making
            // one full turn every 3000 ms at constant speed because of the linear interpolator.
            RotateAnimation animation =new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            animation.setDuration(3000);//设置动画持续时间

            animation.setRepeatCount(Animation.INFINITE);//设置重复次数

            animation.setInterpolator(new LinearInterpolator());

            lightBG.startAnimation(animation);
        }

        adButton  = this.bannerContainer.findViewById(R.id.ad_btn);
        if (adButton!= null){
            // Scales from 70% to 105% around the centre; with REVERSE and INFINITE it grows for
            // 200 ms and then shrinks for 200 ms, so one full pulse takes 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            //设置重复次数。INFINITE代表无限循环
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation, so the start call that follows is what
            // schedules it to run.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }


    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up again on every call rather than cached, so it returns whatever the container
        // holds at that moment.
        View closeView = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }


    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this layout offers the base class no image view.
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The click target is the same pulsing button that getBrandView returns.
        TextView button = this.adButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getSubTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView descriptionView = (TextView) bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Searches for a child with the id banner_container inside the bannerContainer field, not
        // the field itself.
        ViewGroup container = (ViewGroup) bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so no title view is given; the countdown comes from getTitleTextView
        // instead.
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite the getter's name, this returns the countdown view that initListener binds to.
        TextView countdownView = (TextView) bannerContainer.findViewById(R.id.countdown_tv);  //倒计时控件
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public void initListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Wraps the view from getTitleTextView in a CountdownTextUpdater and registers it, so each
        // countdown tick passes the remaining seconds to updateCountdown.
        setBannerListener(new CountdownTextUpdater(getTitleTextView()));      //倒计时更新
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getBrandView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The brand view is the ad button itself, so brand text shows on the clickable, pulsing
        // view.
        TextView button = this.adButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView adTagView = (ImageView) bannerContainer.findViewById( R.id.native_interction_ad_tag );
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public void setNativeDate(AdViewBinder<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles the data first, and the brand text below is written onto the
        // button after that.
        super.setNativeDate(data);
        String brandName = data.getBrandName();
        // Needs a button and a brand name longer than two characters; "AB" is skipped and the
        // button keeps its current text, while "ABC" goes on.
        if (this.adButton != null && brandName != null && brandName.length()>2){

            // Reads the brand name again and replaces every match of a decoded pattern with a
            // decoded replacement, both from StringDecoder.
            String msg =  data.getBrandName().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline: "Shop\n" has length 5 and its last newline is at index
            // 4, so it becomes "Shop"; "a\n\n" becomes "a\n".
            if (msg.lastIndexOf("\n") == (msg.length() -1)){
               msg= msg.substring(0,msg.length() -1);
            }
            this.adButton.setText(msg);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715829046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns countdown ticks into text on the held TextView, which it gets through getView.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }
        @Override
        public void updateCountdown(int remainingSecond) {
            long currentTimeMillis = System.currentTimeMillis();
            // getView can return null, so the text is only set when a view is still available.
            TextView textView = getView();
            if (textView != null) {
                // Fills remainingSecond into a decoded format string and renders the result as
                // HTML.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingSecond)));
            }
            // A negative count hides the view; for -1 the text is still formatted and set first,
            // and then the view is hidden.
            if (remainingSecond < 0) {
                ViewUtils2.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715829046445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
