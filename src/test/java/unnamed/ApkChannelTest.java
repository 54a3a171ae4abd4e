/*
 * Checks that the channel is read from the APK signing block of the installed APK. The test builds
 * a small zip, inserts a signing block that holds one id-value pair just before the zip's central
 * directory, and points the app's sourceDir at the file. It clears AppVersionHelper's cached
 * versionName before each read so that the new file is parsed. The first APK stores the JSON pair
 * under id 0x71777777, and its "channel" becomes the version name. The second stores its pair
 * under a different id, so no channel is found and the default comes back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The channel that a channel tool wrote into the APK's signing block (id 0x71777777, JSON). */
@RunWith(RobolectricTestRunner.class)
public class ApkChannelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelComesFromTheInstalledApksSigningBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The channel reader works from the APK path in ApplicationInfo, so pointing sourceDir at
        // the built file is enough to change what it reads.
        app.getApplicationInfo().sourceDir = apk("{\"channel\":\"100023\",\"from\":\"store\"}", 0x71777777).getPath();
        // getVersionName keeps its first answer in this static field. Without clearing it, the
        // second read would return the channel from the earlier APK.
        AppVersionHelper.versionName = null;
        assertEquals("100023", AppVersionHelper.getVersionName(app));

        // Without channel data the APK has the default channel (ConfigKeys' key length).
        app.getApplicationInfo().sourceDir = apk("{\"channel\":\"9\"}", 0x7109871a).getPath();
        AppVersionHelper.versionName = null;
        assertNull(ChannelInfo.getChannel(app));
        assertEquals(String.valueOf(ConfigKeys.sdkKeyLength), AppVersionHelper.getVersionName(app));
    }

    /** A one-entry zip with an APK signing block holding one id-value pair before its central directory. */
    private File apk(String value, int id) throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        byte[] zipped = zipBytes.toByteArray();
        // ZipOutputStream writes no archive comment, so the end-of-central-directory record is
        // exactly the last 22 bytes. Its central-directory offset field sits 16 bytes into that
        // record.
        int cdOffset = ByteBuffer.wrap(zipped).order(ByteOrder.LITTLE_ENDIAN).getInt(zipped.length - 22 + 16);
        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        // The block's size field counts everything after itself: the pair's length field (8), the
        // id (4), the value, the repeated size (8) and the 16-byte magic. For a 10-byte value that
        // gives 46.
        long size = 8 + 4 + v.length + 8 + 16;
        // The extra 8 bytes hold the leading size field, which the size does not count. For a
        // 10-byte value the buffer is 54 bytes.
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + v.length).putInt(id).put(v).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer out = ByteBuffer.allocate(zipped.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // The block must sit directly before the central directory, because readers find it by
        // stepping back from the central directory's offset.
        out.put(zipped, 0, cdOffset).put(block.array()).put(zipped, cdOffset, zipped.length - cdOffset);
        // The central directory has moved forward by the block's length. The offset in the end
        // record is patched to match, or a reader would look for the block in the wrong place.
        out.putInt(out.capacity() - 22 + 16, cdOffset + block.capacity());
        File file = folder.newFile();
        Files.write(file.toPath(), out.array());
        return file;
    }
}
