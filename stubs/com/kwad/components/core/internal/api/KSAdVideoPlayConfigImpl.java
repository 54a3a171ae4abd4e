// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable;

    public void setVideoSoundEnable(boolean enable) { videoSoundEnable = enable; }
    public boolean isVideoSoundEnable() { return videoSoundEnable; }
}
