/*
 * Forwards isReady and accepts straight to the SwitchGate given at construction, while isActive
 * returns false whatever the wrapped gate reports; the constructor does no null check.
 */
package unnamed;

/**
 * 包装另一个 SwitchGate 并委托其判断，但自身始终报告为非活动状态。
 */
public class ActivityFilterWrapper extends SwitchGate {

    private SwitchGate wrapped;

    public ActivityFilterWrapper(SwitchGate switchGate) {
        this.wrapped = switchGate;
    }

    @Override
    public boolean isReady() {
        return wrapped.isReady();
    }

    @Override
    public boolean accepts(AdRequest2 event) {
        return wrapped.accepts(event);
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
