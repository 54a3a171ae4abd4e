/*
 * Maps a byte count j to a level from 1 to 5 using binary-megabyte limits of 1, 5, 50 and 100; the
 * other arguments are ignored, and 3 MB (3145728) falls under 5242880, giving 2.
 */
package unnamed;

public class FileSizeLevelCalculator implements DownloadHelper.ProgressReporter {
    private static final long SIZE_100_MB = 104857600;
    private static final long SIZE_1_MB = 1048576;
    private static final long SIZE_50_MB = 52428800;
    private static final long SIZE_5_MB = 5242880;

    @Override
    public int report(int i, String str, String str2, long j) {
        if (j < SIZE_1_MB) {
            return 1;
        }
        if (j < SIZE_5_MB) {
            return 2;
        }
        if (j < SIZE_50_MB) {
            return 3;
        }
        return j < SIZE_100_MB ? 4 : 5;
    }
}
