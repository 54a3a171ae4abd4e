package unnamed;

/**
 * 融合回调接口
 *
 * */
public interface AdEventListener2 extends AdLoadListener2, RefreshListener {
}
