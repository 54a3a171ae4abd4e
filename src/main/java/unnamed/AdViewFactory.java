/*
 * Picks and builds the view object for a numeric ad style code, in two families: one returning an
 * AdTextStyleTarget and one returning an AdCallback. Each checked method first tests whether the
 * supplied binder has no tags and no ad view. If so, and rules are enabled, it returns a fixed
 * fallback without looking at the code. Otherwise a switch maps the code to one concrete class,
 * with unknown codes sharing the branch for 0. The unchecked wrappers delegate with rules enabled,
 * and every path creates a new instance from the given context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;


/**
 * Stateless holder of static factory methods; it keeps no fields, so the methods can be called
 * from anywhere in any order.
 */
public class AdViewFactory {
    /**
     * Returns a new AdTextStyleTarget for adStyle, built from context and the runnableList
     * container. The empty-binder rule runs only when enableRules is true and a binder is given.
     * Several codes (0, 17, 20, 26, 33 and any unlisted value) yield the same NaiveInteractionView
     * class.
     */
    public static AdTextStyleTarget createViewChecked(int adStyle, Context context, ViewGroup runnableList, AdViewBinder<?> adViewBinder, boolean enableRules) {
        // Start time is taken on entry so every return path can measure its elapsed milliseconds
        // against the same fixed threshold before returning.
        long startTime = System.currentTimeMillis();
        // A null binder skips the empty check entirely, which keeps the @NonNull precondition of
        // isEmptyAd. With enableRules false, even an empty binder goes through the style switch.
        if (enableRules && adViewBinder != null) {
            // An empty binder means no tags (null or empty list) and no ad view. In that case the
            // requested style is ignored.
            if (isEmptyAd(adViewBinder)) {
                // The empty-binder fallback is the same class that case 16 returns. For example,
                // style 7 with an empty binder yields InteractionStyle6Holder, not
                // InteractionAdView2.
                InteractionStyle6Holder result = new InteractionStyle6Holder(context, runnableList);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715829046447L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // Each case returns directly, so there is no fall-through between cases.
        switch (adStyle) {
            // default is placed together with case 0, so any unlisted code, such as 1 or 99,
            // builds the same NaiveInteractionView as code 0.
            default:
            case 0:
                NaiveInteractionView interactionView = new NaiveInteractionView(context, runnableList);
                long runTime = System.currentTimeMillis() - startTime;
                if (runTime > 1715829046447L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionView;
            // Codes 6 through 9 each map to a distinct interaction class, while codes 1 to 5 have
            // no case of their own and reach the default branch.
            case 6:
                InteractionAdLayout adLayout = new InteractionAdLayout(context, runnableList);
                long millis = System.currentTimeMillis() - startTime;
                if (millis > 1715829046447L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLayout;
            case 7:
                InteractionAdView2 adView2 = new InteractionAdView2(context, runnableList);
                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1715829046447L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            case 8:
                InteractionAdView interactionAdView = new InteractionAdView(context, runnableList);
                long consumeTime = System.currentTimeMillis() - startTime;
                if (consumeTime > 1715829046447L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView;
            case 9:
                InteractionStyle5Ad style5Ad = new InteractionStyle5Ad(context, runnableList);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046447L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style5Ad;
            // Code 16 gives the same class used as the empty-binder fallback above, so for that
            // code the rule check changes nothing.
            case 16:
                InteractionStyle6Holder interactionAd = new InteractionStyle6Holder(context, runnableList);
                long waitTime = System.currentTimeMillis() - startTime;
                if (waitTime > 1715829046447L) {
                    System.out.println(waitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAd;
            case 17:
                NaiveInteractionView view = new NaiveInteractionView(context, runnableList);
                long phaseTime = System.currentTimeMillis() - startTime;
                if (phaseTime > 1715829046447L) {
                    System.out.println(phaseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            // Codes 18 and 19 are the only ones that build PulseInteractionAdHolder and
            // InteractionStyle9Holder respectively.
            case 18:
                PulseInteractionAdHolder newHolder = new PulseInteractionAdHolder(context, runnableList);
                long workTime = System.currentTimeMillis() - startTime;
                if (workTime > 1715829046447L) {
                    System.out.println(workTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newHolder;
            case 19:
                InteractionStyle9Holder newHolder2 = new InteractionStyle9Holder(context, runnableList);
                long timeSpent = System.currentTimeMillis() - startTime;
                if (timeSpent > 1715829046447L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newHolder2;
            case 20:
                NaiveInteractionView newInstance = new NaiveInteractionView(context, runnableList);
                long calculateTime = System.currentTimeMillis() - startTime;
                if (calculateTime > 1715829046447L) {
                    System.out.println(calculateTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newInstance;
            // Code 25 builds NativeInteractionView, a different class from the
            // NaiveInteractionView returned for 0, 17, 20, 26 and 33.
            case 25:
                NativeInteractionView interactionView2 = new NativeInteractionView(context, runnableList);
                long timeConsumed = System.currentTimeMillis() - startTime;
                if (timeConsumed > 1715829046447L) {
                    System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionView2;
            case 26:
                NaiveInteractionView interactionAd2 = new NaiveInteractionView(context, runnableList);
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1715829046447L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAd2;
            case 33:
                NaiveInteractionView adView = new NaiveInteractionView(context, runnableList);
                long computeTime = System.currentTimeMillis() - startTime;
                if (computeTime > 1715829046447L) {
                    System.out.println(computeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            // Code 50 is the highest listed style in this family, and it alone builds
            // NewsStyleAdView.
            case 50:
                NewsStyleAdView newAdView = new NewsStyleAdView(context, runnableList);
                long processingTime = System.currentTimeMillis() - startTime;
                if (processingTime > 1715829046447L) {
                    System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newAdView;
        }
    }

    /**
     * Returns a new AdCallback for adFormat. It follows the same flow as createViewChecked: an
     * optional empty-binder short-circuit, then a switch. Here the binder is also read by case 4,
     * so the binder can affect the result even when shouldCompute is false.
     */
    public static AdCallback createAdViewChecked(int adFormat, Context context, ViewGroup runnableList, AdViewBinder<?> adViewBinder, boolean shouldCompute) {
        long start = System.currentTimeMillis();
        // The empty check runs only when shouldCompute is true and the binder is non-null. A null
        // binder never reaches isEmptyAd.
        if (shouldCompute && adViewBinder != null) {
            if (isEmptyAd(adViewBinder)) {
                // The empty-binder fallback is the same class that case 15 returns. For example,
                // format 38 with an empty binder yields NativeAdViewHolder rather than
                // NativeAdStyle16Holder.
                NativeAdViewHolder holder = new NativeAdViewHolder(context, runnableList);
                long total = System.currentTimeMillis() - start;
                if (total > 1715829046447L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return holder;
            }
        }
        switch (adFormat) {
            // Unlisted codes such as 2, 5 or 12 share the branch for 0 and build
            // NativeAdViewBinder. That class is also returned for 3, 10, 11, 13, 14, 41, 56 and
            // 57, and for case 4 when the binder has fewer than two tags.
            default:
            case 0:
                NativeAdViewBinder adViewBinder1 = new NativeAdViewBinder(context, runnableList);
                long duration1 = System.currentTimeMillis() - start;
                if (duration1 > 1715829046447L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adViewBinder1;
            case 1:
                NativeAdStyle2Holder holderStyle2 = new NativeAdStyle2Holder(context, runnableList);
                long duration2 = System.currentTimeMillis() - start;
                if (duration2 > 1715829046447L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return holderStyle2;
            case 3:
                NativeAdViewBinder style12View = new NativeAdViewBinder(context, runnableList);
                long duration3 = System.currentTimeMillis() - start;
                if (duration3 > 1715829046447L) {
                    System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style12View;
            case 4:
                // Case 4 is the only branch that inspects the binder. It needs a non-null binder
                // whose tag list is non-null and holds more than one entry. For example, two tags
                // yields MultiImageNativeAdView, while one tag, an empty list, a null list or a
                // null binder falls through to NativeAdViewBinder.
                if (adViewBinder != null && adViewBinder.getTagList() != null && adViewBinder.getTagList().size() > 1) {
                    // The null checks are evaluated left to right and short-circuit, so getTagList
                    // is never called on a null binder. The size test runs only on a non-null
                    // list.
                    MultiImageNativeAdView multiAdView = new MultiImageNativeAdView(context, runnableList);
                    long duration4 = System.currentTimeMillis() - start;
                    if (duration4 > 1715829046447L) {
                        System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return multiAdView;
                }
                // Reached when the multi-tag condition fails. It returns the same class as the
                // default branch.
                NativeAdViewBinder style12View2 = new NativeAdViewBinder(context, runnableList);
                long duration5 = System.currentTimeMillis() - start;
                if (duration5 > 1715829046447L) {
                    System.out.println(duration5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style12View2;
            case 10:
                NativeAdViewBinder adStyle6View = new NativeAdViewBinder(context, runnableList);
                long duration6 = System.currentTimeMillis() - start;
                if (duration6 > 1715829046447L) {
                    System.out.println(duration6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle6View;
            case 11:
                NativeAdViewBinder type11View = new NativeAdViewBinder(context, runnableList);
                long duration25 = System.currentTimeMillis() - start;
                if (duration25 > 1715829046447L) {
                    System.out.println(duration25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return type11View;
            case 13:
                NativeAdViewBinder style3View = new NativeAdViewBinder(context, runnableList);
                long duration7 = System.currentTimeMillis() - start;
                if (duration7 > 1715829046447L) {
                    System.out.println(duration7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style3View;
            case 14:
                NativeAdViewBinder style8View = new NativeAdViewBinder(context, runnableList);
                long duration8 = System.currentTimeMillis() - start;
                if (duration8 > 1715829046447L) {
                    System.out.println(duration8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style8View;
            case 15:
                // Format 15 builds the same class as the empty-binder fallback, so its result does
                // not depend on the rule check.
                NativeAdViewHolder viewHolder = new NativeAdViewHolder(context, runnableList);
                long duration9 = System.currentTimeMillis() - start;
                if (duration9 > 1715829046447L) {
                    System.out.println(duration9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder;
            case 21:
                // Codes 21 and 22 build the same holder class and differ only in the third
                // constructor argument, 3 for 21 and 2 for 22.
                MarqueeNativeAdHolder adHolder = new MarqueeNativeAdHolder(context, runnableList, 3);
                long duration10 = System.currentTimeMillis() - start;
                if (duration10 > 1715829046447L) {
                    System.out.println(duration10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adHolder;
            case 22:
                MarqueeNativeAdHolder adHolder2 = new MarqueeNativeAdHolder(context, runnableList, 2);
                long duration11 = System.currentTimeMillis() - start;
                if (duration11 > 1715829046447L) {
                    System.out.println(duration11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adHolder2;
            case 23:
                // Codes 23 and 24 build MarqueeNativeAdView with the argument order reversed from
                // the holder pair: 2 for 23 and 3 for 24.
                MarqueeNativeAdView adView1 = new MarqueeNativeAdView(context, runnableList, 2);
                long duration12 = System.currentTimeMillis() - start;
                if (duration12 > 1715829046447L) {
                    System.out.println(duration12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView1;
            case 24:
                MarqueeNativeAdView adView2 = new MarqueeNativeAdView(context, runnableList, 3);
                long duration13 = System.currentTimeMillis() - start;
                if (duration13 > 1715829046447L) {
                    System.out.println(duration13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            case 34:
                // Codes 34 to 37 each build a different banner or news class, with no shared
                // fallback among them.
                NativeBannerAdView bannerAdView = new NativeBannerAdView(context, runnableList);
                long duration14 = System.currentTimeMillis() - start;
                if (duration14 > 1715829046447L) {
                    System.out.println(duration14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bannerAdView;
            case 35:
                NativeAdBannerView adBannerView = new NativeAdBannerView(context, runnableList);
                long duration15 = System.currentTimeMillis() - start;
                if (duration15 > 1715829046447L) {
                    System.out.println(duration15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adBannerView;
            case 36:
                NewsBannerAdView bannerAdView2 = new NewsBannerAdView(context, runnableList);
                long duration16 = System.currentTimeMillis() - start;
                if (duration16 > 1715829046447L) {
                    System.out.println(duration16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bannerAdView2;
            case 37:
                NativeNewsAdView nativeNewsAdView = new NativeNewsAdView(context, runnableList);
                long duration17 = System.currentTimeMillis() - start;
                if (duration17 > 1715829046447L) {
                    System.out.println(duration17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeNewsAdView;
            case 38:
                NativeAdStyle16Holder adStyle16Holder = new NativeAdStyle16Holder(context, runnableList);
                long duration18 = System.currentTimeMillis() - start;
                if (duration18 > 1715829046447L) {
                    System.out.println(duration18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle16Holder;
            case 39:
                NativeAdStyle17View style17View = new NativeAdStyle17View(context, runnableList);
                long duration19 = System.currentTimeMillis() - start;
                if (duration19 > 1715829046447L) {
                    System.out.println(duration19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style17View;
            case 40:
                NativeAdStyle18 adStyle18 = new NativeAdStyle18(context, runnableList);
                long duration20 = System.currentTimeMillis() - start;
                if (duration20 > 1715829046447L) {
                    System.out.println(duration20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle18;
            case 41:
                // Code 41 returns the plain NativeAdViewBinder, unlike its neighbours 40 and 42,
                // which each have their own class.
                NativeAdViewBinder nativeAdStyle19View = new NativeAdViewBinder(context, runnableList);
                long duration21 = System.currentTimeMillis() - start;
                if (duration21 > 1715829046447L) {
                    System.out.println(duration21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle19View;
            case 42:
                NativeAdStyle20View nativeAdStyle20View = new NativeAdStyle20View(context, runnableList);
                long duration22 = System.currentTimeMillis() - start;
                if (duration22 > 1715829046447L) {
                    System.out.println(duration22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle20View;
            case 43:
                BannerAdView bannerAdView1 = new BannerAdView(context, runnableList);
                long duration23 = System.currentTimeMillis() - start;
                if (duration23 > 1715829046447L) {
                    System.out.println(duration23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bannerAdView1;
            case 44:
                NativeAdStyle22View view1 = new NativeAdStyle22View(context, runnableList);
                long duration24 = System.currentTimeMillis() - start;
                if (duration24 > 1715829046447L) {
                    System.out.println(duration24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view1;
            case 45:
                NewsNativeAdView adView3 = new NewsNativeAdView(context, runnableList);
                long duration26 = System.currentTimeMillis() - start;
                if (duration26 > 1715829046447L) {
                    System.out.println(duration26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView3;
            case 46:
                NativeAdViewProvider adViewProvider = new NativeAdViewProvider(context, runnableList);
                long duration27 = System.currentTimeMillis() - start;
                if (duration27 > 1715829046447L) {
                    System.out.println(duration27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adViewProvider;
            case 47:
                NativeAdStyle25Holder adStyle25Holder = new NativeAdStyle25Holder(context, runnableList);
                long duration28 = System.currentTimeMillis() - start;
                if (duration28 > 1715829046447L) {
                    System.out.println(duration28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle25Holder;
            case 48:
                NativeAdStyle26ViewHolder viewHolder1 = new NativeAdStyle26ViewHolder(context, runnableList);
                long duration29 = System.currentTimeMillis() - start;
                if (duration29 > 1715829046447L) {
                    System.out.println(duration29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return viewHolder1;
            case 49:
                NewsAdViewHolder adViewHolder = new NewsAdViewHolder(context, runnableList);
                long duration30 = System.currentTimeMillis() - start;
                if (duration30 > 1715829046447L) {
                    System.out.println(duration30 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adViewHolder;
            case 55:
                // Code 55 is the only code that builds NativeAdViewBinder2. The codes after it, 56
                // and 57, go back to NativeAdViewBinder.
                NativeAdViewBinder2 binder2 = new NativeAdViewBinder2(context, runnableList);
                long duration31 = System.currentTimeMillis() - start;
                if (duration31 > 1715829046447L) {
                    System.out.println(duration31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return binder2;
            case 56:
                NativeAdViewBinder adStyle28View = new NativeAdViewBinder(context, runnableList);
                long duration32 = System.currentTimeMillis() - start;
                if (duration32 > 1715829046447L) {
                    System.out.println(duration32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle28View;
            case 57:
                NativeAdViewBinder adStyle29 = new NativeAdViewBinder(context, runnableList);
                long duration33 = System.currentTimeMillis() - start;
                if (duration33 > 1715829046447L) {
                    System.out.println(duration33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adStyle29;
        }
    }

    /**
     * Convenience entry that delegates to createViewChecked with rules enabled. An empty non-null
     * binder therefore returns the fallback regardless of viewStyle, and a null binder goes
     * straight to the style switch.
     */
    public static AdTextStyleTarget createView(int viewStyle, Context context, ViewGroup container, AdViewBinder<?> viewBinder) {
        long startTime = System.currentTimeMillis();
        // The hard-coded true is what makes the empty-binder rule apply for every caller of this
        // method. Callers needing the raw style mapping must call createViewChecked with false.
        AdTextStyleTarget view = createViewChecked(viewStyle, context, container, viewBinder, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Counterpart of createView for the AdCallback family. It delegates to createAdViewChecked
     * with rules enabled and returns its result unchanged.
     */
    public static AdCallback createAdView(int adType, Context context, ViewGroup viewGroup, AdViewBinder<?> adViewBinder) {
        long startTime = System.currentTimeMillis();
        // Passing true means a non-null binder with no tags and no ad view yields
        // NativeAdViewHolder whatever adType is.
        AdCallback adCallback = createAdViewChecked(adType, context, viewGroup, adViewBinder, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715829046447L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Treats a binder as empty only when both its tag list is null or empty and its ad view is
     * null. For example, an empty tag list with a non-null ad view is not empty, nor is a one-tag
     * list with a null ad view. The binder must be non-null, which both callers check before
     * calling.
     */
    private static boolean isEmptyAd(@NonNull AdViewBinder<?> adViewBinder) {
        long startTime = System.currentTimeMillis();
        // getTagList is called twice and the || short-circuits, so isEmpty is only called on a
        // non-null list. The ad view is read only when the tag part is true, because &&
        // short-circuits as well.
        boolean emptyAd = (adViewBinder.getTagList() == null || adViewBinder.getTagList().isEmpty())
                && adViewBinder.getAdView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result decides between the fixed fallback and the code switch in both checked
        // factories, so changing this rule changes which view class every rules-enabled caller
        // receives.
        return emptyAd;
    }
}
