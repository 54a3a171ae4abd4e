/*
 * Adapts a BaiduInfoData feed entry to both a multi-type list adapter entry and the app's InfoData
 * interface. It holds the entry and forwards almost every getter, plus the click and impression
 * callbacks, straight to it. The one computed value is getItemType. It reads the wrapped
 * IBasicCPUData's type string and its small and large image URL lists to pick one of the three
 * layout codes declared here.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduFeedItem implements MultiItemEntity, InfoData {
    /**
     * Layout codes returned by getItemType; TYPE_MULTI_IMAGE is also the fallback when no other
     * case matches.
     */
    public final static int TYPE_MULTI_IMAGE = 0;
    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_SINGLE_IMAGE = 2;

    /**
     * Wrapped data, fixed at construction; every accessor and callback reads through it, so a null
     * here fails on first use.
     */
    private final BaiduInfoData baiduData;

    public BaiduFeedItem(BaiduInfoData baiduData) {
        this.baiduData = baiduData;
    }

    public String getHotTitle() {
        return baiduData.getHotTitle();
    }

    public int getCommentCount() {
        return baiduData.getCommentCount();
    }

    public String getAuthor() {
        return baiduData.getAuthor();
    }

    public List<String> getSmallImages() {
        return baiduData.getSmallImages();
    }

    public String getLabel() {
        return baiduData.getLabel();
    }

    public boolean isAppDownload() {
        return baiduData.isAppDownload();
    }

    public long getHotCount() {
        return baiduData.getHotCount();
    }

    public String getAppPackageName() {
        return baiduData.getAppPackageName();
    }

    public String getAppPrivacyUrl() {
        return baiduData.getAppPrivacyUrl();
    }

    public InfoType getInfoType() {
        return baiduData.getInfoType();
    }

    @Override
    public int getItemType() {
        // 根据数据情况，返回不同类型的holder
        IBasicCPUData nativeData = baiduData.getmNative();
        // A type equal to the first decoded constant is always video. One equal to the second
        // counts as video only when a video URL is present, and otherwise falls through to the
        // image checks.
        String type = nativeData.getType();
        final List<String> smallImageUrls = nativeData.getSmallImageUrls();
        final List<String> bigImageUrls = nativeData.getImageUrls();
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !TextUtils.isEmpty(nativeData.getVUrl()))) {
            //视频
            return TYPE_VIDEO;
        } else if ((smallImageUrls != null && smallImageUrls.size() >= 3)
                || (bigImageUrls != null && bigImageUrls.size() >= 3)) {
            //多张图
            return TYPE_MULTI_IMAGE;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1)
                || (bigImageUrls != null && bigImageUrls.size() == 1)) {
            //单张图
            return TYPE_SINGLE_IMAGE;
        }
        // Reached when each list is null or holds zero or two URLs; for example, a small list of 2
        // with a null big list ends here as multi-image. Because the three-image test runs first,
        // 1 small and 3 big images also yield multi-image.
        return TYPE_MULTI_IMAGE;
    }

    public ContentType getType() {
        return baiduData.getType();
    }

    public List<String> getImages() {
        return baiduData.getImages();
    }

    public int getVideoPlayCount() {
        return baiduData.getVideoPlayCount();
    }

    public String getAppBrandName() {
        return baiduData.getAppBrandName();
    }

    public String getVideoThumbImage() {
        return baiduData.getVideoThumbImage();
    }

    /**
     * Passes the clicked view to the wrapped data's onClick and adds nothing else.
     */
    public void onItemClick(View v) {
        baiduData.onClick(v);
    }

    public String getAppVersion() {
        return baiduData.getAppVersion();
    }

    public String getTitle() {
        return baiduData.getTitle();
    }

    public String getAppPermissionUrl() {
        return baiduData.getAppPermissionUrl();
    }

    public String getAppPublisher() {
        return baiduData.getAppPublisher();
    }

    public String getUpdateTime() {
        return baiduData.getUpdateTime();
    }

    /**
     * Returns the wrapped BaiduInfoData itself, not the IBasicCPUData that getItemType reads from
     * it.
     */
    public BaiduInfoData getNativeData() {
        return baiduData;
    }

    public int getVideoDuration() {
        return baiduData.getVideoDuration();
    }

    public String getHotImage() {
        return baiduData.getHotImage();
    }

    /**
     * Passes the shown item view to the wrapped data's onImpression.
     */
    public void onItemImpression(View itemView) {
        baiduData.onImpression(itemView);
    }
}
