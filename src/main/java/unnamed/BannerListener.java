package unnamed;

/** Countdown hook of an interstitial template: told the seconds left. */
public interface BannerListener {

    void updateCountdown(int seconds);
}
