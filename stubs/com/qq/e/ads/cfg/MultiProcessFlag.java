// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    public static void setMultiProcess(boolean multi) { }
}
