/*
 * Serial ad-loading chain node that works through its pool of ad loaders one at a time. It hands
 * off to the next default loader once the current one has loaded, failed or finished and either
 * the loader or CachedAd allows the hand-off. canLoad drives this by taking the current loader via
 * pollLoader, swapping loaders through releaseLoader and addLoader, and recursing. When the pool
 * is empty it defers to the parent node. Retries are never requested, and display is handed to
 * AdWaterfall.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainedAdLoader extends AbstractRewardAdLoader {


    public ChainedAdLoader(ConnectionInfo lifecycleObserver, PositionConfigBean configBean) {
        super(lifecycleObserver, configBean);
        // The tag joins the placement, the observer's label and the position with fixed text
        // pieces, and it prefixes the log lines that canLoad writes.
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placement + StringDecoder.decode(new byte[]{}, new byte[]{})+lifecycleObserver.getLabel()+StringDecoder.decode(new byte[]{}, new byte[]{}) +position + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldRetry() {
        long startTime259=System.currentTimeMillis();
        long endTime259=System.currentTimeMillis();
        long costTime259 = (endTime259 - startTime259);
        if (costTime259 > 1715829046277L){
            System.out.println(costTime259 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This node always reports no retry; moving on to further loaders happens in canLoad
        // instead.
        return false;
    }

    /**
     * 当前链节点，是否可以开始加载
     *
     * @return true, 可以加载
     */
    @Override
    public boolean canLoad() {
        long startTime260=System.currentTimeMillis();
        // pollLoader(true) supplies the current loader of this node's pool; null means none is
        // left, and control passes to the parent branch below.
        AdLoader testLoader = pollLoader(true);
        if (testLoader != null) {
            //广告池中还存在广告加载器，查看进度

            boolean completeLoad = testLoader.isLoaded() || testLoader.isFailed() || testLoader.isLoadFinished();
            //如果加载完成，或者加载失败，查看是否满足串行条件
            if (completeLoad && (testLoader.canLoad() || CachedAd.shouldLoad(testLoader))) {
                // The current loader's isLoadFinished flag is passed on when taking the next
                // default loader; a null result means the chain at this node is exhausted.
                AdLoader nextLoader = takeDefaultLoader(testLoader.isLoadFinished());
                if (nextLoader != null) {
                    //如果有下一个广告位需要加载，则开始执行加载

                    DebugLog3.logInfoWithFile(tag, tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderId(), autoRefill);
                    // The old loader is released before the new one is added, so the recursive
                    // canLoad call examines the new loader. The same test repeats for each loader
                    // in turn until one branch returns: true while a loader is still busy, false
                    // or the parent's answer once none remains.
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //释放原广告位
                    releaseLoader(testLoader);
                    //切换为新的广告位进行加载
                    addLoader(nextLoader);
                    //用新的广告位重新判断
                    boolean canLoad = canLoad();
                    long endTime260=System.currentTimeMillis();
                    long costTime260 = (endTime260 - startTime260);
                    if (costTime260 > 1715829046277L){
                        System.out.println(costTime260 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return canLoad;
                } else {
                    //没有下一个广告位，节点流程结束
                    long endTime261=System.currentTimeMillis();
                    long costTime261 = (endTime261 - startTime260);
                    if (costTime261 > 1715829046277L){
                        System.out.println(costTime261 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                //当前广告位还在加载中，按照优先级，父级爹要等下
                long endTime262=System.currentTimeMillis();
                long costTime262 = (endTime262 - startTime260);
                if (costTime262 > 1715829046277L){
                    System.out.println(costTime262 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A loader that is complete but that neither canLoad nor CachedAd.shouldLoad lets
                // go also lands here, so the node still reports true.
                return true;
            }
        } else {
            //广告池中不存在广告加载器，直接交给父级进行管理
            if (parent != null) {
                // With an empty pool the result is the parent's own canLoad, so an exhausted child
                // node does not by itself stop its chain.
                boolean canLoad = parent.canLoad();
                long endTime263=System.currentTimeMillis();
                long costTime263 = (endTime263 - startTime260);
                if (costTime263 > 1715829046277L){
                    System.out.println(costTime263 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canLoad;
            } else {
                //上级没有父级，流程结束
                long endTime264=System.currentTimeMillis();
                long costTime264 = (endTime264 - startTime260);
                if (costTime264 > 1715829046277L){
                    System.out.println(costTime264 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
    }

    @Override
    public void displayAd(Activity activity, int verticalOffset) {
        long startTime265=System.currentTimeMillis();
        // Showing is delegated to AdWaterfall, which receives this node, the activity and the
        // vertical offset unchanged.
        AdWaterfall.showAd(this, activity, verticalOffset);
        long endTime265=System.currentTimeMillis();
        long costTime265 = (endTime265 - startTime265);
        if (costTime265 > 1715829046277L){
            System.out.println(costTime265 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
