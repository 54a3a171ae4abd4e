/*
 * Base for chain-of-responsibility nodes. Subclasses decide in canHandle whether they accept a
 * request, and handle walks the linked nodes until one accepts. Nodes are linked with setNext, and
 * next is also a public field that can be assigned directly. Each method prints its elapsed time
 * when that passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链抽象实现：管理责任链节点和链条传播逻辑
 */
public abstract class ChainHandler2 implements ChainHandler {
    public ChainHandler next;

    /**
     * 设置责任链的下一个节点
     */
    @Override
    public void setNext(ChainHandler next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046362L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理请求：如果当前节点可以处理，则处理；否则传递给下一个节点
     */
    @Override
    public boolean handle(Context context, String str) {
        long startTime = System.currentTimeMillis();
        // A true canHandle ends the walk here, and later nodes are never asked. With A linked to
        // B, if A refuses and B accepts, A.handle returns B's true.
        if (canHandle(context, str)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046362L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Recursing into the next node's handle means the result comes from the first node further
        // down that accepts.
        if (next != null) {
            boolean result = next.handle(context, str);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715829046362L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046362L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The end of the chain was reached without any node accepting, so the request counts as
        // unhandled.
        return false;
    }

    /**
     * 抽象方法：子类实现此方法来判断是否可以处理请求
     */
    public abstract boolean canHandle(Context context, String str);

    /**
     * 获取下一个节点
     */
    @Override
    public ChainHandler getNext() {
        long startTime = System.currentTimeMillis();
        ChainHandler result = next;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715829046362L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
