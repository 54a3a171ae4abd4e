// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

/** The price and bid-notice surface every plain ad shares; notices go nowhere (no network). */
public abstract class LiteAbstractAD {
    public int getECPM() { return 0; }
    public String getECPMLevel() { return "0"; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String adnId) { }
}
