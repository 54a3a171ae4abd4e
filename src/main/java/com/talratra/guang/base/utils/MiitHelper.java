/*
 * Starts the MSA SDK and turns its answer into at most one callback. getDeviceIds reports an
 * immediate init failure, and OnSupport reports the OAID or a not-supported error. The delivered
 * flag, guarded by this object's lock, makes the first report win, so any later report is dropped.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/** Reads the device's OAID through the MSA SDK and hands it, or the SDK's error code, to its callback once. */
public class MiitHelper implements IIdentifierListener {

    public interface IdCallback {
        void onSuccess(@NonNull String id);

        void onError(int code);
    }

    private final IdCallback callback;
    private boolean delivered;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, false, this);
        // OK and DELAY both mean the answer arrives later through OnSupport, so only other codes
        // are reported as errors here.
        if (code != MdidSdkHelper.INIT_INFO_RESULT_OK && code != MdidSdkHelper.INIT_INFO_RESULT_DELAY) {
            deliverError(code);
        }
    }

    @Override
    public void OnSupport(boolean supported, IdSupplier supplier) {
        // An unsupported device, a null supplier and an empty OAID all end in the same
        // not-supported error code.
        String oaid = supported && supplier != null ? supplier.getOAID() : null;
        if (TextUtils.isEmpty(oaid)) {
            deliverError(MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT);
            return;
        }
        synchronized (this) {
            if (delivered) {
                return;
            }
            delivered = true;
        }
        // The callback runs after the lock is released, so slow callback code cannot block another
        // thread that is checking delivered.
        callback.onSuccess(oaid);
    }

    private void deliverError(int code) {
        synchronized (this) {
            if (delivered) {
                return;
            }
            delivered = true;
        }
        callback.onError(code);
    }
}
