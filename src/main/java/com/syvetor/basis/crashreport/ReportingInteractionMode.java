package com.syvetor.basis.crashreport;

/**
 * How CrashHandler tells the user about a crash report: not at all, by a toast, or by a notification.
 */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
