package unnamed;

public final class FileDownloaderConstants {
     // The library version name.
     public static final String VERSION = "1.0";

     public static final String PACKAGE_NAME = "com.liulishuo.filedownloader";

     // The current build type.
     public static final String BUILD_TYPE = "release";

     public static final boolean DEBUG = false;

     public static final int INVALID_ID = -1;

     /**
      * Use {@link #PACKAGE_NAME} instead.
      */
     @Deprecated
     public static final String LEGACY_PACKAGE_NAME = "com.liulishuo.filedownloader";

     public static final String EMPTY = "";
}
