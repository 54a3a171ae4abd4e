/*
 * Static helpers put remote images and Lottie animations into views, choosing Glide or Lottie by
 * the lowercased URL's suffix or by caller input. Image paths build Glide requests whose disk
 * caching and size override depend on the suffix. Animation paths set the URL on the
 * LottieAnimationView and start playback, some of them looping and some with optional listeners.
 * The fallback variant uses Lottie when it gets a URL and otherwise loads a static image through
 * Glide into the same view, reporting through LoadCallback. The preload helpers only warm Lottie's
 * or Glide's caches and do not touch views.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class LottieImageLoader {

    // 判断资源类型使用的后缀常量
    private static final String dataCacheSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String cacheableAnimationSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String animationSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns silently on an empty URL or a null view. Only the non-suffix branch sets the
     * placeholder for error and fallback, so a failed load of a dataCacheSuffix URL shows no
     * placeholder.
     */
    public static void loadImage(Context context, ImageView imageView, String imageUrl, int placeholderResId) {
        if (TextUtils.isEmpty(imageUrl) || imageView == null) {
            return;
        }

        // The URL is lowercased before the suffix test, so the URL's own letter case does not
        // change which branch runs.
        if (imageUrl.toLowerCase().endsWith(dataCacheSuffix)) {
            RequestOptions gifOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA); // 仅缓存原始数据
            Glide.with(context)
                    .load(imageUrl)
                    .apply(gifOptions)
                    .into(imageView);
        } else {
            RequestOptions staticOptions = new RequestOptions()
                    .error(placeholderResId)      // 加载失败时显示的图片
                    .fallback(placeholderResId);   // 空值（null）时显示的图片
            Glide.with(context)
                    .load(imageUrl)
                    .apply(staticOptions)
                    .into(imageView);
        }
    }
    /**
     * Passing 0 for both sizes makes loadImageSized skip the override, since it overrides only
     * when width and height are both positive.
     */
    public static void loadImageDefault(Context context, ImageView imageView, String imageUrl) {
        loadImageSized(context, imageView, imageUrl, 0, 0); // 0 = 按原始尺寸加载
    }
    
    /**
     * Returns early on an empty URL or a null view. Listeners are attached only when non-null, and
     * the success listener is added rather than replaced, so repeated calls on the same view add
     * more listeners. Playback loops without end.
     */
    public static void loadLottieFromUrl(LottieAnimationView lottieView, String lottieUrl,
                                         LottieOnCompositionLoadedListener onSuccess,
                                         LottieListener<Throwable> onError) {
        if (TextUtils.isEmpty(lottieUrl) || lottieView == null) {
            return;
        }

        // 直接从网络加载，使用 Lottie 内置缓存
        lottieView.setAnimationFromUrl(lottieUrl);

        // 可选：监听加载结果
        if (onError != null) {
            lottieView.setFailureListener(onError);
        }
        if (onSuccess != null) {
            lottieView.addLottieOnCompositionLoadedListener(onSuccess);
        }

        // 设置循环和播放
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();
    }
    
    /**
     * Fetches the URL in a task run through TaskExecutor5 and picks a parser by the response
     * Content-Type: one decoded type streams the body as a zip into Lottie, another hands the URL
     * to setAnimationFromUrl. An error stream or a status other than 200 ends the task without
     * touching the view, and other content types leave the view unchanged.
     */
    private static void downloadLottieZip(LottieAnimationView lottieView, String url) {
        TaskExecutor5.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    connection.connect();
                    if (connection.getErrorStream() != null || connection.getResponseCode() != 200) {
                        return;
                    }
                    // 根据 Content-Type 选择解析方式
                    String contentType = connection.getContentType();
                    if (contentType.contains(StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                        InputStream inputStream = connection.getInputStream();
                        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                        // The zip stream, input stream and connection are closed inside the result
                        // listener, after the composition is set and looping playback starts.
                        LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition composition) {
                                lottieView.setComposition(composition);
                                lottieView.setRepeatCount(LottieDrawable.INFINITE);
                                lottieView.playAnimation();
                                try {
                                    zipInputStream.close();
                                    inputStream.close();
                                    connection.disconnect();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        lottieView.setAnimationFromUrl(url);
                        lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        lottieView.playAnimation();
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    
    /**
     * Both branches apply the override only when width and height are both positive, e.g. (300, 0)
     * loads at the source size. Unlike loadImage, neither branch sets placeholder or error images.
     */
    public static void loadImageSized(Context context, ImageView imageView, String imageUrl, int width, int height) {
        if (TextUtils.isEmpty(imageUrl) || imageView == null) {
            return;
        }
        
        if (imageUrl.toLowerCase().endsWith(dataCacheSuffix)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            
            Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            
            Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .into(imageView);
        }
    }
    
    /**
     * With a non-empty lottieUrl the callback is bridged to the Lottie listeners: a loaded
     * composition maps to success and a failure to error. Otherwise Glide loads the fallback image
     * at immediate priority into the animation view itself, which works because
     * LottieAnimationView is an ImageView. A null callback is allowed on both paths.
     */
    public static void loadLottieWithFallback(LottieAnimationView lottieView,
                                              String lottieUrl,
                                              String fallbackImageUrl, // 静态图兜底
                                              LoadCallback callback) {
        if (!TextUtils.isEmpty(lottieUrl)) {
            loadLottieFromUrl(lottieView, lottieUrl,
                    composition -> {
                        if (callback != null) callback.success();
                    },
                    throwable -> {
                        if (callback != null) callback.error();
                    });
        } else {
            // 无 Lottie URL，直接加载静态图
            Glide.with(lottieView.getContext())
                    .load(fallbackImageUrl)
                    .priority(com.bumptech.glide.Priority.IMMEDIATE)
                    .listener(new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
                        @Override
                        public boolean onResourceReady(android.graphics.drawable.Drawable resource,
                                                       Object model,
                                                       Target<android.graphics.drawable.Drawable> target,
                                                       com.bumptech.glide.load.DataSource dataSource,
                                                       boolean isFirstResource) {
                            
                            if (callback != null) callback.success();
                            return false; // 返回 false 让 Glide 继续设置 ImageView
                        }
                        
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                    Object model,
                                                    Target<android.graphics.drawable.Drawable> target,
                                                    boolean isFirstResource) {
                            
                            if (callback != null) callback.error();
                            return false; // 返回 false 让 Glide 继续默认错误处理
                        }
                    })
                    .into(lottieView);
        }
    }
    
    
    /**
     * Passes a null callback, so load results are not reported; url2 is the static image, used
     * only when url is empty.
     */
    public static void loadLottie(LottieAnimationView lottieView, String url,String url2) {
        loadLottieWithFallback(lottieView, url,url2,null);
    }
    
    /**
     * Loads with no listeners but keeps the looping playback set by loadLottieFromUrl.
     */
    public static void loadLottieSimple(LottieAnimationView lottieView, String lottieUrl) {
        loadLottieFromUrl(lottieView, lottieUrl,null, null);
    }
    
    /**
     * 从缓存加载 Lottie 动画
     */
    public static void loadLottieFromCache(LottieAnimationView lottieView, String lottieUrl) {
        // fromUrlSync blocks the calling thread until the composition is fetched or read from
        // cache; any exception is printed and the view keeps its previous state. Unlike the other
        // Lottie paths, no repeat count is set here, so the view keeps whatever repeat count it
        // already had.
        try {
            LottieComposition composition = LottieCompositionFactory.fromUrlSync(
                    AppUtils2.getApplication(), lottieUrl).getValue();
            
            lottieView.setComposition(composition);
            lottieView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 预加载 Lottie 资源到缓存
     */
    public static void preloadUrl(String lottieUrl) {
        // Starts an asynchronous fetch and discards the result; its only effect is to fill
        // Lottie's cache for later loads of the same URL.
        LottieCompositionFactory.fromUrl(AppUtils2.getApplication(), lottieUrl);
    }
    
    /**
     * Both animation suffixes take the same path: the method sets the URL and plays it without
     * setting a repeat count. Any other URL is treated as an image and loaded at its original size
     * into the animation view.
     */
    public static void loadAnimation(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null) {
            return;
        }
        
        if (url.toLowerCase().endsWith(cacheableAnimationSuffix)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else if (url.toLowerCase().endsWith(animationSuffix)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else {
            loadImageDefault(context, animationView, url);
        }
    }
    
    /**
     * Only cacheableAnimationSuffix URLs are preloaded through Lottie. Every other URL, including
     * animationSuffix ones, goes to Glide's preload. The view is checked for null but never used.
     */
    public static void preloadAnimation(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null) {
            return;
        }
        
        if (url.toLowerCase().endsWith(cacheableAnimationSuffix)) {
            LottieCompositionFactory.fromUrl(
                    AppUtils2.getApplication(),
                    url
            );
        } else {
            Glide.with(context)
                    .load(url)
                    .preload();
        }
    }
}
