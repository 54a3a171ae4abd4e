package cn.shuzilm.core;

/** Stand-in (device-id SDK, see Main): receives an id the SDK looked up. */
public interface Listener {
    void handler(String id);
}
