/*
 * Loads a reward ad from a primary placement and, when a non-empty secondary placement id is
 * given, a second one alongside it, then tells one AdStateListener whether an ad is ready, failed
 * or timed out. Both provider listeners feed the single AdEventListener built in loadAd, which
 * turns their start, failure and close events into AdStateListener calls. startTimers posts two
 * main-thread deadlines: one decides when a secondary result may be reported, the other ends the
 * wait. The lock and the cancelled and secondaryLoaded flags make the ready report and the
 * deadline report exclude each other. showOnActivity later picks the loaded ad to show, preferring
 * the higher price.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoadController3 {
	/**
	 * Set only by showOnActivity; onShowTimeout reloads whatever it holds.
	 */
	private RewardAdWrapper selectedAd;
	/**
	 * Read at every event, so events arriving before setAdCallback are dropped rather than queued.
	 */
	private AdStateListener adCallback;
	public final String label = StringDecoder.decode(
			new byte[]{

			}, new byte[]{

			});
	private RewardAdWrapper primaryAd;
	private RewardAdWrapper secondaryAd;
	/**
	 * -1 means the config value has not been fetched yet; see getLoadInterval.
	 */
	private int cachedLoadInterval = -1;
	/**
	 * Stays -1 until a timer fires; then it holds that timer's delay in whole seconds, which lets
	 * a later secondary onStart tell that the display deadline has passed.
	 */
	private final AtomicInteger loadedSeconds = new AtomicInteger(-1);
	/**
	 * Set once the ready report has reached adCallback; afterwards onLoadTimeout does nothing.
	 */
	private final AtomicBoolean cancelled = new AtomicBoolean(false);
	private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
	private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
	/**
	 * Set by onLoadTimeout; from then on onAdLoaded reports nothing, so a late load cannot follow
	 * the deadline report.
	 */
	private final AtomicBoolean secondaryLoaded = new AtomicBoolean(false);
	private final Object lock = new Object();
	private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
	private final AtomicBoolean hasSecondary = new AtomicBoolean(false);
	/**
	 * True once the secondary ad has started, which is what onDisplayTimeout, onAdFailed and
	 * showOnActivity test for a secondary result.
	 */
	private final AtomicBoolean enabled = new AtomicBoolean(false);
	private AdEventListener adEventListener;
	/**
	 * Posts the two startTimers deadlines on the main looper; cancelTimeout clears only this
	 * handler, not displayHandler.
	 */
	private Handler loadHandler = new Handler(Looper.getMainLooper());
	// The smaller of the configured load interval (in ms) and the global timeout.
	private int computeTimeout() {
		// Example: an interval of 3 becomes 3000 ms, and with a global timeout of 5000 ms the
		// result is 3000.
		int loadInterval = getLoadInterval() * 1000;
		int timeout = ConfigCache.getInstance().getTimeoutMillis();
		return loadInterval >= timeout ? timeout : loadInterval;
	}
	/**
	 * Final deadline. Under the lock it either loses to an earlier ready report (cancelled is
	 * true) or wins by marking secondaryLoaded and calling onAdShown.
	 */
	private void onLoadTimeout(int timeout) {
		loadedSeconds.set(timeout / 1000);
		String logMessage = StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				}) + loadedSeconds.get() + StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				});
		synchronized (lock) {
			if (!cancelled.get()) {
				secondaryLoaded.set(true);
				StringDecoder.decode(
						new byte[]{

						}, new byte[]{

				});
				if (adCallback != null) {
					adCallback.onAdShown();
				}
			}
		}
	}
	/**
	 * Runs cacheTime seconds after showOnActivity unless a primary ad event cleared displayHandler
	 * first; it reloads the ad that was shown.
	 */
	private void onShowTimeout(int timeout) {
		String logMessage = StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				}) + timeout + StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				});
		if (selectedAd != null) {
			selectedAd.load();
		}
	}
	private final Handler displayHandler = new Handler(Looper.getMainLooper());
	public int getLoadInterval() {
		// Fetched lazily and cached; if the config itself returns -1, it is fetched again on every
		// call.
		if (cachedLoadInterval == -1) {
			cachedLoadInterval = SplashTimeoutConfig.getInstance().getTimeout();
		}
		return cachedLoadInterval;
	}
	/**
	 * Posted 10 ms before computeTimeout. Recording the elapsed seconds lets a secondary ad that
	 * starts later report at once, and a secondary ad that already started is reported now.
	 */
	private void onDisplayTimeout(int timeout) {
		String logMessage = StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				}) + timeout + StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				});
		loadedSeconds.set(timeout / 1000);
		if (enabled.get()) {
			adEventListener.onAdLoaded();
		}
	}
	/**
	 * Clears both pending deadlines on loadHandler; display-side callbacks stay scheduled.
	 */
	public void cancelTimeout() {
		loadHandler.removeCallbacksAndMessages(null);
	}
	/**
	 * Builds the shared event listener before starting either load, because both provider
	 * listeners forward into it.
	 */
	public void loadAd(@NonNull Context context, @NonNull String primaryAdId, @Nullable String secondaryAdId, @NonNull ViewGroup container) {
		adEventListener = new AdEventListener() {
			public boolean clicked = false;
			// All three status events (load status, status, visibility) funnel through here into
			// adCallback.onAdStatus.
			private void dispatchStatus(boolean status) {
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				String statusLog = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				if (adCallback != null) {
					adCallback.onAdStatus(status);
				}
			}
			@Override
			public void onAdLoaded() {
				// The lock pairs this check with onLoadTimeout, so the ready and deadline reports
				// cannot interleave.
				synchronized (lock) {
					if (!secondaryLoaded.get()) {
						cancelTimeout();
						// cancelled is set only when the callback is actually invoked, so repeated
						// starts or failure fallbacks produce one ready report.
						if (adCallback != null && !cancelled.get()) {
							StringDecoder.decode(
									new byte[]{

									}, new byte[]{

									});
							StringDecoder.decode(
									new byte[]{

									}, new byte[]{

							});
							adCallback.onAdLoaded();
							cancelled.set(true);
						}
					}
				}
			}
			@Override
			public void onAdFailed(String message) {
				// With two placements, failure ends the wait only when both have failed; otherwise
				// a ready ad is reported through onAdLoaded.
				if (hasSecondary.get()) {
					if (primaryFailed.get() && secondaryFailed.get()) {
						String logMessage = StringDecoder.decode(
								new byte[]{

								}, new byte[]{

								});
						String messageLog = StringDecoder.decode(
								new byte[]{

								}, new byte[]{

								}) + message;
						cancelTimeout();
						if (adCallback != null) {
							adCallback.onAdTimeout();
						}
					} else {
						// Example: the secondary started before the display deadline and was held
						// back; when the primary then fails, this reports the secondary as ready
						// at once. If nothing has loaded, the call returns silently and waits for
						// the other ad.
						if (primaryLoaded.get() || enabled.get()) {
							cancelTimeout();
							if (adCallback != null) {
								onAdLoaded();
							}
							return;
						}
					}
				} else if (primaryFailed.get()) {
					String logMessage = StringDecoder.decode(
							new byte[]{

							}, new byte[]{

							});
					String messageLog = StringDecoder.decode(
							new byte[]{

							}, new byte[]{

							}) + message;
					cancelTimeout();
					if (adCallback != null) {
						adCallback.onAdTimeout();
					}
				}
			}
			@Override
			public void onAdClicked() {
				clicked = true;
			}
			@Override
			public void onAdLoadStatusChanged(boolean status) {
				dispatchStatus(status);
			}
			@Override
			public void onAdStatusChanged(boolean status) {
				dispatchStatus(status);
			}
			@Override
			public void onAdPreloaded() {
				if (adCallback != null) {
					adCallback.onAdSkipped();
				}
			}
			@Override
			public void onAdVisibilityChanged(boolean status) {
				dispatchStatus(status);
			}
			@Override
			public void onAdClosed() {
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				StringDecoder.decode(
						new byte[]{

						}, new byte[]{

				});
				if (adCallback != null) {
					adCallback.onAdDismissed();
				}
			}
		};
		// A null or empty secondary id leaves hasSecondary false, so a single primary failure
		// reports a timeout.
		if (!TextUtils.isEmpty(secondaryAdId)) {
			hasSecondary.set(true);
		}
		loadPrimaryAd(context, primaryAdId, container, adEventListener);
		if (hasSecondary.get()) {
			loadSecondaryAd(context, secondaryAdId, container, adEventListener);
		}
	}
	private void loadPrimaryAd(Context context, String primaryAdId, ViewGroup container, @NonNull AdEventListener adEventListener1) {
		AdParam adParam = new AdParam();
		adParam.setContext(context);
		adParam.setPlacementId(primaryAdId);
		adParam.setContainer(container);
		// Both placements use auto-show and the same listener wiring; they differ only in the
		// flags they set.
		adParam.setAutoShow(true);
		adParam.setTag(StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				}));
		primaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadRewardAd(adParam, new NoOpListener() {
			@Override
			public void onStart() {
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				StringDecoder.decode(
						new byte[]{

						}, new byte[]{

				});
				// Marks the primary ready before reporting, so showOnActivity and a later
				// secondary failure can see it.
				primaryLoaded.set(true);
				adEventListener1.onAdLoaded();
			}
			@Override
			public void onLoadEnd() {
				super.onLoadEnd();
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				StringDecoder.decode(
						new byte[]{

						}, new byte[]{

				});
				// Load end is forwarded as onAdSkipped on adCallback.
				adEventListener1.onAdPreloaded();
			}
			@Override
			public void onPause() {
				// Primary display events cancel any pending onShowTimeout; secondary events leave
				// it scheduled.
				displayHandler.removeCallbacksAndMessages(null);
				adEventListener1.onAdStatusChanged(isPrimaryReady());
			}
			@Override
			public void onMessage(String s) {
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				String messageLog = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						}) + s;
				displayHandler.removeCallbacksAndMessages(null);
				// Set before onAdFailed so the failure check sees this placement as failed.
				primaryFailed.set(true);
				adEventListener1.onAdFailed(s);
			}
			private boolean isPrimaryReady() {
				// False after destroy, since primaryAd is then null.
				return primaryAd != null && primaryAd.getReward() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdReady(primaryAd.getReward().getPlacementId());
			}
			@Override
			public void onRetry() {
				displayHandler.removeCallbacksAndMessages(null);
				adEventListener1.onAdLoadStatusChanged(isPrimaryReady());
			}
			@Override
			public void onResult(CountedLabel countedLabel) {
				super.onResult(countedLabel);
				displayHandler.removeCallbacksAndMessages(null);
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				String resultLog = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						}) + countedLabel.getLabel() + StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				// A result from the primary ad is reported to adCallback as onAdDismissed.
				adEventListener1.onAdClosed();
			}
			@Override
			public void onResume() {
				adEventListener1.onAdClicked();
			}
			@Override
			public void onProgress() {
				displayHandler.removeCallbacksAndMessages(null);
				adEventListener1.onAdVisibilityChanged(isPrimaryReady());
			}
		});
		String logMessage = StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				}) + primaryAdId + StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				});
		startAd(primaryAd);
	}
	/**
	 * reset runs before onRewardEarned on each wrapper, as both load methods rely on.
	 */
	private void startAd(RewardAdWrapper rewardAdWrapper) {
		rewardAdWrapper.reset();
		rewardAdWrapper.onRewardEarned();
	}
	private void loadSecondaryAd(Context context, String secondaryAdId, ViewGroup container, AdEventListener adEventListener1) {
		AdParam adParam = new AdParam();
		adParam.setContext(context);
		adParam.setPlacementId(secondaryAdId);
		adParam.setContainer(container);
		adParam.setAutoShow(true);
		adParam.setTag(StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				}));
		secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().loadRewardAd(adParam, new NoOpListener() {
			@Override
			public void onStart() {
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				StringDecoder.decode(
						new byte[]{

						}, new byte[]{

				});
				// Unlike the primary, a secondary start only marks itself; reporting waits for the
				// display deadline or a primary failure.
				enabled.set(true);
				// Only report right away once the display timer has already fired.
				if (loadedSeconds.get() * 1000 >= computeTimeout()) {
					adEventListener1.onAdLoaded();
				}
			}
			@Override
			public void onLoadEnd() {
				super.onLoadEnd();
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				StringDecoder.decode(
						new byte[]{

						}, new byte[]{

				});
				adEventListener1.onAdPreloaded();
			}
			@Override
			public void onMessage(String s) {
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
				String messageLog = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						}) + s;
				// Marked before forwarding, so a primary failure that arrives later sees both as
				// failed.
				secondaryFailed.set(true);
				adEventListener1.onAdFailed(s);
			}
			private boolean isSecondaryReady() {
				return secondaryAd != null && secondaryAd.getReward() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdReady(secondaryAd.getReward().getPlacementId());
			}
			@Override
			public void onRetry() {
				adEventListener1.onAdLoadStatusChanged(isSecondaryReady());
			}
			@Override
			public void onPause() {
				adEventListener1.onAdStatusChanged(isSecondaryReady());
			}
			@Override
			public void onProgress() {
				adEventListener1.onAdVisibilityChanged(isSecondaryReady());
			}
			@Override
			public void onResume() {
				adEventListener1.onAdClicked();
			}
		});
		String logMessage = StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				}) + secondaryAdId;
		startAd(secondaryAd);
	}
	/**
	 * Releases both wrappers; timers on either handler are not cancelled here.
	 */
	public void destroy() {
		if (primaryAd != null) {
			primaryAd.onDestroy();
			primaryAd = null;
		}
		if (secondaryAd != null) {
			secondaryAd.onDestroy();
			secondaryAd = null;
		}
	}
	public RewardAdWrapper getSelectedAd() {
		return selectedAd;
	}
	public void showOnActivity(Activity activity) {
		selectedAd = null;
		// The primary is the default choice whenever it started.
		if (primaryLoaded.get()) {
			selectedAd = primaryAd;
		}

		// When both ads are loaded, the one with the higher price wins.
		if (enabled.get()) {
			if (selectedAd == null) {
				selectedAd = secondaryAd;
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						}) + computeTimeout() + StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						});
			} else {
				double primaryPrice = selectedAd.getReward().getPrice();
				double secondaryPrice = secondaryAd.getReward().getPrice();
				String logMessage = StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						}) + primaryPrice + StringDecoder.decode(
						new byte[]{

						}, new byte[]{

						}) + secondaryPrice;
				// The comparison is strict, so equal prices keep the primary; example: primary
				// 1.5, secondary 2.0 selects the secondary.
				if (secondaryPrice > primaryPrice) {
					selectedAd = secondaryAd;
					StringDecoder.decode(
							new byte[]{

							}, new byte[]{

					});
				}
			}
		}
		// Starts the chosen ad and, when a cache time is configured, schedules a reload after that
		// many seconds, replacing any earlier schedule.
		if (selectedAd != null) {
			selectedAd.onLoaded();
			selectedAd.onPause(activity);
			// Falls back to an empty tag when the ad has no loader.
			String testTag = selectedAd.getLoader() != null ? selectedAd.getLoader().getAdId() : "";
			String showMessage = StringDecoder.decode(
					new byte[]{

					}, new byte[]{

					}) + testTag;
			int cacheTime = ConfigCache.getInstance().getCachedValue();
			if (cacheTime != -1) {
				displayHandler.removeCallbacksAndMessages(null);
				displayHandler.postDelayed(() -> onShowTimeout(cacheTime), cacheTime * 1000L);
			} else {
				StringDecoder.decode(
						new byte[]{

						}, new byte[]{

				});
			}
			return;
		}
		// With nothing to show, any pending reload is dropped.
		displayHandler.removeCallbacksAndMessages(null);
		StringDecoder.decode(
				new byte[]{

				}, new byte[]{

		});
	}
	/**
	 * Restarts both deadlines; calling it again cancels the earlier ones first.
	 */
	public void startTimers() {
		cancelTimeout();
		String logMessage = StringDecoder.decode(
				new byte[]{

				}, new byte[]{

				});
		int timeout = ConfigCache.getInstance().getTimeoutMillis();
		int secondaryTimeout = computeTimeout();
		if (secondaryTimeout > 0) {
			// Example: interval 3 s and global 5000 ms give the display deadline at 2990 ms and
			// the final deadline at 5000 ms. A non-positive value skips the display deadline.
			loadHandler.postDelayed(() -> onDisplayTimeout(secondaryTimeout), secondaryTimeout - 10);
		}
		loadHandler.postDelayed(() -> onLoadTimeout(timeout), timeout);
	}
	/**
	 * Internal event surface that both provider listeners call; loadAd maps each event onto
	 * AdStateListener.
	 */
	public interface AdEventListener {
		void onAdClosed();
		void onAdVisibilityChanged(boolean status);
		void onAdPreloaded();
		void onAdStatusChanged(boolean status);
		void onAdLoadStatusChanged(boolean status);
		void onAdClicked();
		void onAdFailed(String message);
		void onAdLoaded();
	}
	/**
	 * JSON-bound configuration; getUserGroups splits userGroup on a decoded delimiter, which
	 * String.split treats as a regular expression.
	 */
	public static class AdConfig {
		@JSONField(name = "timeout")
		public int timeout;
		@JSONField(name = "userGroup")
		public String userGroup;
		public String[] getUserGroups() {
			if (userGroup != null) {
				return userGroup.split(StringDecoder.decode(
						new byte[]{

						}, new byte[]{

				}));
			}
			// Returns null rather than an empty array when userGroup is absent.
			return null;
		}
	}
	/**
	 * Outward callbacks: onAdLoaded and onAdShown are the exclusive ready and deadline reports,
	 * and onAdTimeout means every placement failed.
	 */
	public interface AdStateListener {
		void onAdDismissed();
		void onAdShown();
		void onAdSkipped();
		void onAdTimeout();
		void onAdStatus(boolean status);
		void onAdLoaded();
	}
	public void setAdCallback(AdStateListener callback) {
		adCallback = callback;
	}
}
