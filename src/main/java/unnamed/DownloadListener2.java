package unnamed;

/** The messenger a running download reports its states through (DownloadTask4.DownloadListener.getMessageQueue). */
public interface DownloadListener2 {
}
