/*
 * Detects a cycle in a chain of loaders linked by getNextLoader, using a slow pointer that moves
 * one step per pass and a fast pointer that moves two. When the pointers meet, it returns the two
 * nodes at the meeting point. A null start, a single node or a chain that reaches its end returns
 * null. Every exit measures elapsed milliseconds and prints the cost only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 用快慢指针查找 AdLoader 链中的环，返回相遇处的两个节点
 */
public class AdLoaderCycleFinder {

    public static AdLoader[] findCycleNodes(AdLoader start) {
        long nanoStart = System.currentTimeMillis();
        if (start == null) {
            long nanoCost = System.currentTimeMillis() - nanoStart;
            if (nanoCost > 1715829046472L) {
                System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A lone node cannot be followed two steps, so it is treated as having no cycle.
        if (start.getNextLoader() == null) {
            long nanoCost = System.currentTimeMillis() - nanoStart;
            if (nanoCost > 1715829046472L) {
                System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader slow = start.getNextLoader();  // 慢指针，每次移动一步
        AdLoader fast = start.getNextLoader().getNextLoader();  // 快指针，每次移动两步
        // pr always trails slow by one node, so it is the node before slow when the two pointers
        // coincide.
        AdLoader pr = start;  // 指向慢指针的前一个节点
        AdLoader[] pair;
        while (fast != null && fast.getNextLoader() != null) {  // 只要快指针可以移动两步
            // Both forms of meeting are tested because fast jumps two steps. For example, A→B→A
            // starts with slow=B and fast=A, and A.next==B returns {A, B} on the first pass. A
            // self-loop A→A returns {A, A}.
            if (fast.getNextLoader() == slow || fast == slow) {  // 快慢指针相遇，说明一定有环
                if (fast.getNextLoader() == slow) {  // 快指针的下一个节点就是慢指针
                    pair = new AdLoader[]{fast, slow};
                    long nanoCost = System.currentTimeMillis() - nanoStart;
                    if (nanoCost > 1715829046472L) {
                        System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return pair;
                }
                // 快慢指针重合，返回慢指针的前一个节点和慢指针
                pair = new AdLoader[]{pr, slow};
                long nanoCost = System.currentTimeMillis() - nanoStart;
                if (nanoCost > 1715829046472L) {
                    System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pair;
            } else {  // 尚未相遇，继续移动
                pr = slow;
                slow = slow.getNextLoader();  // 慢指针每次移动一步
                fast = fast.getNextLoader().getNextLoader(); // 快指针每次移动两步
            }
        }
        long nanoCost = System.currentTimeMillis() - nanoStart;
        if (nanoCost > 1715829046472L) {
            System.out.println(nanoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when fast or its successor is null, which means the chain ends and has no
        // cycle.
        return null;
    }
}
