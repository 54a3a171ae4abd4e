// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static boolean agreePrivacy = true;

    public static void setAgreePrivacyStrategy(boolean agree) { agreePrivacy = agree; }
    public static void setEnableCollectAppInstallStatus(boolean enable) { }
}
