// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean v) { }
    public static void setPermissionStorage(boolean v) { }
    public static void setPermissionLocation(boolean v) { }
    public static void setPermissionAppList(boolean v) { }
}
