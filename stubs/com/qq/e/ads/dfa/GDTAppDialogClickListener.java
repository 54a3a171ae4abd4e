// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int result);
}
