/*
 * Fans popup events out to a fixed list of EventReporter6 listeners owned by a lazily created
 * singleton. The constructor registers FrequencyLimiter and then AdFrequencyController.
 * notifyPopup and notifyAction broadcast to every listener, dispatchFirstResult asks each in turn
 * and returns the first positive status, and notifyListeners pushes configuration to each listener
 * according to its type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ReportDispatcher {

    /**
     * The order fixed in the constructor matters: dispatchFirstResult consults FrequencyLimiter
     * before AdFrequencyController.
     */
    private ArrayList<EventReporter6> listeners;

    /**
     * volatile pairs with the double-checked locking in getInstance so other threads see a fully
     * constructed dispatcher.
     */
    private static volatile ReportDispatcher instance;

    public ReportDispatcher() {
        listeners = new ArrayList<>();
        listeners.add(new FrequencyLimiter());
        listeners.add(new AdFrequencyController());
    }


    public static ReportDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ReportDispatcher.class) {
                if (instance == null) {
                    instance = new ReportDispatcher();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return instance;
    }


    /**
     * Only writes a log line with a decoded prefix, the ad id and the source; nothing is stored
     * here.
     */
    public void saveProperty(String adId, String source) {
        long startTime = System.currentTimeMillis();
        DebugLog3.logInfo(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + adId, source);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public void notifyPopup(String popupId, String position, String source, int count, String extra) {
        long startTime = System.currentTimeMillis();
        for (EventReporter6 listener : listeners) {
            // No exception handling: a throwing listener stops the loop and later listeners are
            // not notified.
            listener.reportEvent(popupId, position, source, count, extra);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }


    public void notifyAction(String popupId, String action, String extra) {
        long startTime = System.currentTimeMillis();
        for (EventReporter6 listener : listeners) {
            // Each listener's reportError receives the action.
            listener.reportError(popupId, action, extra);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }

    public int dispatchFirstResult(String popupId, String position, String triggerType, boolean firstFlag, boolean secondFlag) {
        long startTime = System.currentTimeMillis();
        for (EventReporter6 listener : listeners) {
            int status = listener.getStatus(popupId, position, triggerType, firstFlag, secondFlag);
            // Zero or negative passes to the next listener; if FrequencyLimiter returns 0 and
            // AdFrequencyController returns 2, the result is 2.
            if (status > 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829046252L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }));
                }
                return status;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        // 0 means no listener reported a positive status.
        return 0;
    }

    public void notifyListeners(int maxDisplayCount, int frequencySeconds, int adPercentage, List<String> adMarkList) {
        long startTime = System.currentTimeMillis();
        for (EventReporter6 listener : listeners) {
            // Configuration is routed by type: display count and interval go to FrequencyLimiter,
            // percentage and mark list to AdFrequencyController; listeners of any other type get
            // nothing.
            if (listener instanceof FrequencyLimiter) {
                FrequencyLimiter frequencyLimiter = (FrequencyLimiter) listener;
                frequencyLimiter.configure(maxDisplayCount, frequencySeconds);
            } else if (listener instanceof AdFrequencyController) {
                AdFrequencyController adFrequencyController = (AdFrequencyController) listener;
                adFrequencyController.configure(adPercentage, adMarkList);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829046252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
    }
}
