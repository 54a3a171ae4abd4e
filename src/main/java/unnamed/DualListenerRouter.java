/*
 * Hands out one of two composite response listeners. Type 2 gets a ChainedListener that notifies
 * chainStart first and then the configChain list. Type 1 and every other value get a ListenerGroup
 * over parallelListeners. Both composites treat onRequest the same way: a null config, or one
 * whose hasNoRetries is false, is dispatched at once. A config with retries still allowed that is
 * not enabled first goes through UserApi.loginWith, and the result is dispatched from its success
 * or error callback. Dispatch calls onRequest on each non-null listener and then clears the list.
 * Because the lists are stored by reference, clearing them also empties the caller's lists.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class DualListenerRouter {

    /**
     * Also returned for any unrecognised listener type.
     */
    private final ResponseListener primaryListener;
    private final ResponseListener fallbackListener;

    public DualListenerRouter(
            List<ResponseListener> configChain,
            List<ResponseListener> parallelListeners,
            ResponseListener chainStart) {
        // The constructor parameter order differs from the field pairing: parallelListeners feed
        // the group, and configChain plus chainStart feed the chain.
        this.primaryListener = new ListenerGroup(parallelListeners);
        this.fallbackListener = new ChainedListener(chainStart, configChain);
    }

    /**
     * Examples: 2 returns fallbackListener, while 1, 0 or 7 return primaryListener.
     */
    public ResponseListener getListener(int listenerType) {
        long start = System.currentTimeMillis();
        if (listenerType == 1) {
            long end = System.currentTimeMillis();
            if(end - start > 1715829046742L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return primaryListener;
        }
        if (listenerType == 2) {
            long end = System.currentTimeMillis();
            if(end - start > 1715829046742L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallbackListener;
        }
        long end = System.currentTimeMillis();
        if(end - start > 1715829046742L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return primaryListener;
    }

    public static final class ChainedListener implements ResponseListener {

        private final List<ResponseListener> listeners;
        /**
         * dispatchAndClear never clears this reference, so primary gets every dispatch while the
         * list members get only the first.
         */
        private ResponseListener primary;

        public ChainedListener(ResponseListener chainHead, List<ResponseListener> configChain) {

            this.listeners = configChain;
            this.primary = chainHead;
        }

        /**
         * 用户信息获取成功
         */
        private void handleUserInfo(ConnectionConfig config, UserInfo userInfo) {
            long start = System.currentTimeMillis();
            // After a successful login, the config that was used for the login is dispatched, not
            // the UserInfo. The UserInfo is only logged.
            DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchAndClear(config);
            long end = System.currentTimeMillis();
            if(end - start > 1715829046741L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 用户信息获取失败
         */
        private void handleError(VolleyError error) {
            long start = System.currentTimeMillis();
            // A fresh config replaces the one used for the login. A YGServerError code becomes the
            // retry count, and any other error gives -1.
            ConnectionConfig config = new ConnectionConfig();
            if (error instanceof YGServerError) {
                config.setRetryCount(((YGServerError) error).getErrorCode());
            } else {
                config.setRetryCount(-1);
            }
            // The error message travels to listeners in the password field.
            config.setPassword(error.getMessage());
            dispatchAndClear(config);
            long end = System.currentTimeMillis();
            if(end - start > 1715829046741L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 分发并清空监听器
         */
        private void dispatchAndClear(ConnectionConfig config) {
            long start = System.currentTimeMillis();
            if (primary != null) {
                // primary is notified before the list members.
                primary.onRequest(config);
            }
            for (ResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onRequest(config);
                }
            }
            // Clearing means later dispatches and onResp calls reach only primary.
            listeners.clear();
            long end = System.currentTimeMillis();
            if(end - start > 1715829046741L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onRequest(ConnectionConfig config) {
            long start = System.currentTimeMillis();
            // Two direct-dispatch cases: a null config is replaced by one with retry count -1, and
            // a config with retries left is sent as is.
            if (config == null || !config.hasNoRetries()) {
                if (config == null) {
                    config = new ConnectionConfig();
                    config.setRetryCount(-1);
                    // Only the synthetic config built for null input gets this password text.
                    config.setPassword(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchAndClear(config);
                long end = System.currentTimeMillis();
                if(end - start > 1715829046741L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Login path. Nothing is dispatched here; dispatch waits until loginWith calls one of
            // the two callbacks.
            if (!config.isEnabled()) {
                // config was reassigned above, so it is not effectively final, and the lambda
                // needs this copy to capture it.
                ConnectionConfig finalConfig = config;
                ServiceLocator.get(UserApi.class).loginWith(
                        config,
                        userInfo -> handleUserInfo(finalConfig, userInfo),
                        error -> handleError(error));
                long end = System.currentTimeMillis();
                if(end - start > 1715829046741L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // An enabled config skips login and is dispatched immediately.
                dispatchAndClear(config);
                long end = System.currentTimeMillis();
                if(end - start > 1715829046741L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            // UserInfo arriving through this method is not forwarded to any listener.
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if(end - start > 1715829046741L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            long start = System.currentTimeMillis();
            // Responses are forwarded to primary and then to the list without clearing it, unlike
            // onRequest.
            if (primary != null) {
                primary.onResp(resp);
            }
            for (ResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
            long end = System.currentTimeMillis();
            if(end - start > 1715829046741L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same request handling as ChainedListener, but with no head listener, so after one dispatch
     * clears the list, later calls reach nobody.
     */
    public static final class ListenerGroup implements ResponseListener {

        private final List<ResponseListener> listeners;

        public ListenerGroup(List<ResponseListener> parallelListeners) {
            this.listeners = parallelListeners;
        }

        /**
         * 用户信息获取成功
         */
        private void handleUserInfo(ConnectionConfig config, UserInfo userInfo) {
            long start = System.currentTimeMillis();
            // Dispatches the config that was used for the login after logging the user.
            DebugLog3.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchAndClear(config);
            long end = System.currentTimeMillis();
            if(end - start > 1715829046741L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 用户信息获取失败
         */
        private void handleError(VolleyError error) {
            long start = System.currentTimeMillis();
            // The retry count is the YGServerError code or -1, and the error message goes in the
            // password field.
            ConnectionConfig config = new ConnectionConfig();
            if (error instanceof YGServerError) {
                config.setRetryCount(((YGServerError) error).getErrorCode());
            } else {
                config.setRetryCount(-1);
            }
            config.setPassword(error.getMessage());
            dispatchAndClear(config);
            long end = System.currentTimeMillis();
            if(end - start > 1715829046741L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 分发并清空监听器
         */
        private void dispatchAndClear(ConnectionConfig config) {
            long start = System.currentTimeMillis();
            for (ResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onRequest(config);
                }
            }
            // Empties the list passed to the constructor, so later requests reach no listener.
            listeners.clear();
            long end = System.currentTimeMillis();
            if(end - start > 1715829046741L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onRequest(ConnectionConfig config) {
            long start = System.currentTimeMillis();
            // A null config is replaced by one with retry count -1. A config with retries left is
            // dispatched without login.
            if (config == null || !config.hasNoRetries()) {
                if (config == null) {
                    config = new ConnectionConfig();
                    config.setRetryCount(-1);
                    config.setPassword(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchAndClear(config);
                long end = System.currentTimeMillis();
                if(end - start > 1715829046741L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!config.isEnabled()) {
                // The copy is needed because config may have been reassigned, so it is not
                // effectively final for the lambda.
                ConnectionConfig finalConfig = config;
                ServiceLocator.get(UserApi.class).loginWith(
                        config,
                        userInfo -> handleUserInfo(finalConfig, userInfo),
                        error -> handleError(error));
                long end = System.currentTimeMillis();
                if(end - start > 1715829046741L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Enabled configs are dispatched without login.
                dispatchAndClear(config);
                long end = System.currentTimeMillis();
                if(end - start > 1715829046741L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            // Received UserInfo is not passed on.
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if(end - start > 1715829046741L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            long start = System.currentTimeMillis();
            // Forwards to whichever listeners remain. Once a request has cleared the list, nothing
            // is forwarded.
            for (ResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
            long end = System.currentTimeMillis();
            if(end - start > 1715829046741L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
