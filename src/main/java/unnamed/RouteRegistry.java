/*
 * Maps seven API classes to implementation classes in ServiceLocator, keyed by each API class's
 * canonical name. registerAll must run before any lookup by those names.
 */
package unnamed;

// 注册 API 和实现类
public class RouteRegistry {
    /**
     * The key is the API's canonical name as a string, not the Class object.
     */
    private static void registerPair(Class<?> apiClass, Class<?> implClass) {
        String iface = apiClass.getCanonicalName();
        implClass.getCanonicalName();
        ServiceLocator.register(iface, implClass);
    }

    public static void registerAll() {
        registerPair(SdkHost.class, SdkInfoProvider.class);
        registerPair(AppInfoProvider2.class, AppStartupTask.class);
        registerPair(AdCacheRequester.class, TimedAdServiceImpl.class);
        registerPair(UserApi.class, UserServiceImpl.class);
        registerPair(AdEventListener4.class, WeChatManager.class);
        registerPair(PrivacyDialogProvider.class, AlipayAuthManager.class);
        registerPair(BuyService.class, BuyServiceFacade.class);
    }
}
