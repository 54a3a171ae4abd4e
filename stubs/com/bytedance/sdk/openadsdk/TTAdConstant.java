// Stand-in for the Pangle/CSJ ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes { GAME_GIFT_BONUS }
}
