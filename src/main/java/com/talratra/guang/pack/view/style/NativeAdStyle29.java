/*
 * Extends AdCallback only by four text setters; each implementation decides how the values are
 * shown.
 */
package com.talratra.guang.pack.view.style;

import unnamed.AdCallback;

/**
 * 下载类广告模板：展示应用的版本、开发者、隐私协议与权限链接（GdtNativeAd.fillAppInfo 填入）。
 */
public interface NativeAdStyle29 extends AdCallback {

    void setVersionName(String versionName);

    void setAuthorName(String authorName);

    void setPrivacyAgreement(String privacyAgreement);

    void setPermissionsUrl(String permissionsUrl);
}
