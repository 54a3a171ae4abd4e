/*
 * Gives the three AdLoadResult callbacks shown empty bodies, so subclasses override only the ones
 * they need.
 */
package unnamed;

public abstract class AbstractResultListener implements AdLoadResult {

    @Override
    public void onSuccess(AdConfigParams params) {}

    @Override
    public void onCancel() {}

    @Override
    public void onError(String error) {}
}
