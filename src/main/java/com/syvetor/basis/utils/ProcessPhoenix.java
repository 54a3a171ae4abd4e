package com.syvetor.basis.utils;

import android.content.Context;

/**
 * Restarts the app after a crash (CrashHandler, CrashHandler2); the process-phoenix library
 * does the work.
 */
public final class ProcessPhoenix {
    private ProcessPhoenix() {
    }

    public static void restart(Context context) {
        com.jakewharton.processphoenix.ProcessPhoenix.triggerRebirth(context);
    }
}
