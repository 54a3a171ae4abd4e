// Stand-in for the MSA device-identifier (OAID) SDK (a device service, not rebuilt): this host has no OAID.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    /** Code for a started SDK: its answer comes through the listener. */
    public static final int INIT_INFO_RESULT_OK = 1008610;
    /** Code for an SDK whose answer comes later through the listener. */
    public static final int INIT_INFO_RESULT_DELAY = 1008614;
    /** Code for a device whose maker gives no OAID service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        if (listener != null) listener.OnSupport(false, null);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
