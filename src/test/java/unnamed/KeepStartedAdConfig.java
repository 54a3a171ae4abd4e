package unnamed;

import org.junit.rules.ExternalResource;

/** For a test that installs its own ad SDK config: puts the one the start installed back after each case. */
public final class KeepStartedAdConfig extends ExternalResource {

    private AdConfig started;

    @Override
    protected void before() {
        started = AppBootstrap.getAppConfig();
    }

    @Override
    protected void after() {
        AppBootstrap.init(started);
    }
}
