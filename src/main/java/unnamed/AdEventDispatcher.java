/*
 * Fans each ad event out to an optional delegate first and then to every non-null entry of a
 * listener list, in list order. Registration-style calls (addAdListener, removeAdListener,
 * setShowCallback) reach only targets that also implement AdListenerRegistry, while the plain
 * event callbacks reach every target. addAdListener also fires onAdShown on each target right
 * after registering it, and this dispatcher's own onAdShown is routed through addAdListener with a
 * fixed IndexedValue. The delegate can be swapped at any time with setDelegate. The list reference
 * is fixed at construction.
 */
package unnamed;

import java.util.List;

public class AdEventDispatcher implements AdListenerRegistry {

    /**
     * Notified before any list entry; may be null, in which case only the list is used.
     */
    private AdEventListener3 delegate;

    /**
     * May be null, in which case only the delegate is notified; null entries inside the list are
     * skipped one by one.
     */
    private final List<AdEventListener3> listeners;

    /**
     * Builds a dispatcher with no delegate, so events go only to the list until setDelegate is
     * called.
     */
    public AdEventDispatcher(List<AdEventListener3> listeners) {
        this(null, listeners);
    }

    /**
     * Replaces the delegate outright; events dispatched after this call go to the new one, and
     * passing null stops delegate notification.
     */
    public void setDelegate(AdEventListener3 adEventListener) {
        long d = System.currentTimeMillis();
        this.delegate = adEventListener;
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * For each target in turn (delegate, then list order), a registry target first gets
     * addAdListener(index) and then every target gets onAdShown, so registration always precedes
     * the shown event for the same target.
     */
    @Override
    public void addAdListener(IndexedValue index) {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            if (delegate instanceof AdListenerRegistry) {
                ((AdListenerRegistry) delegate).addAdListener(index);
            }
            if (delegate != null) {
                delegate.onAdShown();
            }
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListenerRegistry) {
                        ((AdListenerRegistry) listener).addAdListener(index);
                    }
                    // Runs for every non-null listener, whether or not it is a registry.
                    listener.onAdShown();
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Mirrors addAdListener for registry targets only, but fires no event afterwards, so removal
     * is silent to the listeners.
     */
    @Override
    public void removeAdListener(IndexedValue index) {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            if (delegate instanceof AdListenerRegistry) {
                ((AdListenerRegistry) delegate).removeAdListener(index);
            }
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListenerRegistry) {
                        ((AdListenerRegistry) listener).removeAdListener(index);
                    }
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does not call onAdShown on the targets directly; it routes through addAdListener so each
     * registry target is also registered with a default value before its onAdShown fires.
     */
    @Override
    public void onAdShown() {
        long d = System.currentTimeMillis();
        IndexedValue index = new IndexedValue();
        // The default value has index -500 and an empty label.
        index.setIndex(-500);
        index.setLabel("");
        // A target that is both a listener and a registry therefore sees addAdListener(index with
        // -500) followed by onAdShown().
        this.addAdListener(index);
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same fan-out pattern as the other event callbacks: delegate first, then each non-null list
     * entry; an exception thrown by any target propagates out and the targets after it are not
     * called.
     */
    @Override
    public void onAdRewarded() {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdRewarded();
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdRewarded();
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAdRequested() {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdRequested();
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdRequested();
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The callback, null included, is passed unchanged to registry targets only; plain listeners
     * never see it.
     */
    @Override
    public void setShowCallback(Placeholder callback) {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            if (delegate instanceof AdListenerRegistry) {
                ((AdListenerRegistry) delegate).setShowCallback(callback);
            }
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListenerRegistry) {
                        ((AdListenerRegistry) listener).setShowCallback(callback);
                    }
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Forwards the start event to the delegate, then to the list in order.
     */
    @Override
    public void onAdStarted() {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdStarted();
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdStarted();
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Forwards the completion event to the delegate, then to the list in order.
     */
    @Override
    public void onAdCompleted() {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdCompleted();
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdCompleted();
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Forwards the click event to the delegate, then to the list in order.
     */
    @Override
    public void onAdClicked() {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdClicked();
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Forwards the close event to the delegate, then to the list in order.
     */
    @Override
    public void onAdClosed() {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdClosed();
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The same error string, null included, is handed unchanged to every target.
     */
    @Override
    public void onAdFailed(final String error) {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdFailed(error);
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Forwards the load event to the delegate, then to the list in order.
     */
    @Override
    public void onAdLoaded() {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdLoaded();
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Forwards the skipped-video event to the delegate, then to the list in order.
     */
    @Override
    public void onSkippedVideo() {
        long d = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdEventListener3 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        d = (System.currentTimeMillis() - d);
        if (d > 1715829046256L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so entries the caller adds to or
     * removes from that list later change who is notified.
     */
    public AdEventDispatcher(AdEventListener3 delegate, List<AdEventListener3> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }
}
