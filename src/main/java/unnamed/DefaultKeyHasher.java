/*
 * Turns a source and destination path pair into an int key by formatting them, digesting the text
 * with HashUtils and taking the digest's hashCode. Directory pairs use their own "@dir" format
 * string. checkConflict ignores id and forwards to checkPaths.
 */
package unnamed;

public class DefaultKeyHasher implements DownloadHelper.PathChecker {

    @Override
    public int checkConflict(int id, String url, String path, boolean produceHash) {
        return checkPaths(url, path, produceHash);
    }

    @Override
    public int checkPaths(String srcPath, String dstPath, boolean isDirectory) {
        if (isDirectory) {
            return HashUtils.digest(HashUtils.format("%sp%s@dir", srcPath, dstPath)).hashCode();
        }
        return HashUtils.digest(HashUtils.format("", srcPath, dstPath)).hashCode();
    }
}
