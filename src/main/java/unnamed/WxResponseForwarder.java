/*
 * Response listener that forwards request and SDK response callbacks to a replaceable delegate set
 * through setDelegate. Until a delegate is set, or after it is set to null, those callbacks are
 * dropped. User-info callbacks are never forwarded; they only run the elapsed-time check. Each
 * method measures its own duration and prints it with a decoded suffix only when it is above a
 * fixed limit.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * 实现{@link ResponseListener}接口，将回调转发给委托对象。
 */
public class WxResponseForwarder implements ResponseListener {

    /**
     * Null by default and read on each callback, so replacing it affects only later callbacks.
     */
    private ResponseListener delegate;

    @Override
    public void onRequest(ConnectionConfig connectionConfig) {
        final long startTime = System.currentTimeMillis();
        {
            if(delegate != null){
                delegate.onRequest(connectionConfig);
            }
        }
        final long duration= System.currentTimeMillis() - startTime;
        if (duration >1715829046742L){

            System.out.println(duration+ StringDecoder.decode(new byte[]{},new byte[]{}));

        }

    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // Nothing runs between the two time reads, so the delegate never receives user info.
        final long startTime = System.currentTimeMillis();
        final long duration= System.currentTimeMillis() - startTime;
        if (duration >1715829046742L){

            System.out.println(duration+ StringDecoder.decode(new byte[]{},new byte[]{}));

        }

    }

    public void setDelegate(ResponseListener delegate) {
        final long startTime = System.currentTimeMillis();
        this.delegate = delegate;
        final long duration= System.currentTimeMillis() - startTime;
        if (duration >1715829046742L){

            System.out.println(duration+ StringDecoder.decode(new byte[]{},new byte[]{}));

        }

    }

    @Override
    public void onResp(BaseResp baseResp) {
        final long startTime = System.currentTimeMillis();
        {
            if(delegate != null){
                delegate.onResp(baseResp);
            }
        }
        final long duration= System.currentTimeMillis() - startTime;
        if (duration >1715829046742L){

            System.out.println(duration+ StringDecoder.decode(new byte[]{},new byte[]{}));

        }

    }
}
