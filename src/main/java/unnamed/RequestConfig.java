/*
 * name is fixed at construction; weight and handler stay 0 and null until a sender sets them.
 */
package unnamed;

/**
 * 加载链节点发给调度器（AbstractAdScheduler.update）的事件：事件名，附带的价格或发出事件的节点。
 */
public class RequestConfig {
    public final String name;
    public double weight;
    public AbstractAdChain handler;

    public RequestConfig(String name) {
        this.name = name;
    }
}
