/*
 * Makes skip keep going until the requested count has been skipped or the stream ends, instead of
 * accepting a short skip from the wrapped stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullySkippingInputStream extends FilterInputStream {

    public FullySkippingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long len) throws IOException {
        long totalSkipped = 0;

        while (totalSkipped < len) {
            long curSkipped = in.skip(len - totalSkipped);
            // When the inner skip advances nothing, one byte is read to tell a stall from end of
            // stream, and that byte counts as one skipped.
            if (curSkipped == 0) {
                int res = read();

                // EOF rather than error
                if (res < 0) {
                    break;
                } else {
                    curSkipped = 1;
                }
            }

            totalSkipped += curSkipped;
        }

        return totalSkipped;
    }
}
