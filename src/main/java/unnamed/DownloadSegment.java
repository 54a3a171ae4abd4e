package unnamed;

/** A finished part of a download (DownloadCallback.onSegmentDone). */
public class DownloadSegment {
}
