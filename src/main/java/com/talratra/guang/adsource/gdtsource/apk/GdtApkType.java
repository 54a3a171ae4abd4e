package com.talratra.guang.adsource.gdtsource.apk;

/**
 * The app state behind GDT's install/open dialog (GdtAppDialogHelper, ApkStateListener).
 */
public class GdtApkType {

    public enum Type {
        NO_APP, INSTALL, OPEN
    }
}
