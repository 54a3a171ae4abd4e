/*
 * Implements the ad listener callbacks with one shared body: two reads of the system clock, their
 * difference, and a console print of that difference plus a decoded suffix when it passes a fixed
 * millisecond threshold. No method reads its argument or keeps any state, so registering, showing,
 * rewarding, loading, failing or skipping an ad has no effect here beyond that check. The methods
 * may be called in any order and any number of times.
 */
package unnamed;

public class AdEventLogger implements AdListenerRegistry {

    @Override
    public void addAdListener(IndexedValue data) {
        long t = System.currentTimeMillis();
        // Two back-to-back clock reads normally differ by zero or a few milliseconds, far below
        // the threshold, so the print is normally skipped.
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeAdListener(IndexedValue data) {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRewarded() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequested() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setShowCallback(Placeholder event) {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdCompleted() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String error) {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1715829046255L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
