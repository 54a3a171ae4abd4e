/*
 * Keeps a last-in-first-out stack of endpoints and reports the top one to analytics. push accepts
 * token endpoints only for reward video, full video, interaction and splash sources, and accepts
 * any endpoint that carries info. pop and remove take entries off, and peek reads the top.
 * reportCurrentAd sends either the top endpoint's token details or its info value, together with
 * its label, when reporting is enabled and the boolean app preference is set.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    private final static String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * The head of the list is the top of the stack, because LinkedList push and peek both work at
     * the head.
     */
    private final LinkedList<Endpoint> adStack = new LinkedList<>();

    public static AdStackManager getInstance() {
        return AdStackHolder.get();
    }

    /**
     * Does nothing on an empty stack and builds its strings only while the debug flag is on.
     */
    private void logStackState() {
        Endpoint endpoint = peek();
        if (endpoint == null) {
            return;
        }
        if (endpoint.hasToken() && endpoint.token != null) {
            if (DebugFlags2.isDebugEnabled()) {
                String curStack = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adStack.toString();
                String curItem = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + endpoint;
            }
        } else if (endpoint.hasInfo()) {
            if (endpoint.info != null && DebugFlags2.isDebugEnabled()) {
                String curStack = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adStack.toString();
                String curItem = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + endpoint;
            }
        }
    }

    public void push(Endpoint endpoint) {
        // The token is checked first, so an endpoint whose hasToken is true but whose token is
        // null can be pushed only through the info branch. A token of any other source type leaves
        // the stack unchanged.
        if (endpoint.hasToken() && endpoint.token != null) {
            AInfoAdSourceType sourceType = endpoint.token.getSourceType();

            if (sourceType == AInfoAdSourceType.REWARD_VIDEO ||
                    sourceType == AInfoAdSourceType.FULL_VIDEO ||
                    sourceType == AInfoAdSourceType.INTERACTION ||
                    sourceType == AInfoAdSourceType.SPLASH
                    ) {
                adStack.push(endpoint);
                logStackState();
            }
        } else if (endpoint.hasInfo() && endpoint.info != null) {
            adStack.push(endpoint);
            logStackState();
        }
    }

    public void pop() {
        if (adStack.isEmpty()) {
            return;
        }
        adStack.pop();
        logStackState();
    }

    public void reportCurrentAd() {
        if (!ComponentManager
                .Companion
                .getInstance()
                .getBaseProvider()
                .isReportEnabled()) {
            return;
        }
        String curAction = StringDecoder.decode(new byte[]{},
                new byte[]{});
        Endpoint endpoint = peek();
        if (endpoint == null) {
            return;
        }
        // Unlike push, an endpoint with hasToken true but a null token stops reporting here rather
        // than falling back to its info.
        if (endpoint.hasToken()) {
            AdContainer adContainer = endpoint.token;
            if (adContainer == null) {
                return;
            }
            if (!AppPrefs.getInstance().getBooleanPref()) {
                return;
            }
            SensorsTracker.trackWithDetail(
                    adContainer.getAdSourceName(),
                    adContainer.getAdPositionId(),
                    endpoint.label
            );
        } else if (endpoint.hasInfo()) {
            Endpoint.Info endpointInfo = endpoint.info;
            if (endpointInfo == null) {
                return;
            }
            if (!AppPrefs.getInstance().getBooleanPref()) {
                return;
            }
            SensorsTracker.trackError(
                    endpointInfo.value,
                    endpoint.label
            );
        }
    }

    public void remove(Endpoint endpoint) {
        if (adStack.isEmpty()) {
            return;
        }
        // A single remaining endpoint is never removed here, so only pop can empty the stack.
        // Removal goes by Endpoint equality and takes the first match only.
        if (adStack.size() == 1) {
            return;
        }
        adStack.remove(endpoint);
        logStackState();
    }

    /**
     * Returns null on an empty stack, otherwise the most recently pushed endpoint.
     */
    public Endpoint peek() {
        if (adStack.isEmpty()) {
            return null;
        }
        return adStack.peek();
    }

    private AdStackManager() {

    }

    public static class AdStackHolder {
        private static final AdStackManager INSTANCE = new AdStackManager();

        private AdStackHolder() {
        }

        public static AdStackManager get() {
            return INSTANCE;
        }
    }
}
