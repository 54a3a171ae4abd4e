/*
 * Declares a Binder interface for an identifier service and a Stub that turns an IBinder into a
 * usable object. asInterface returns the in-process implementation when the binder offers one, and
 * otherwise wraps the binder in Proxy2, whose getIdentifier marshals three strings into a
 * transaction and reads back one string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * OpenID 服务的 AIDL 接口定义
 */
public interface OpenIdInterface extends IInterface {

    /**
     * 本地Binder存根，提供将IBinder转换为接口的方法
     */
    abstract class Stub extends Binder implements OpenIdInterface {

        /**
         * Returns null for a null binder.
         */
        public static OpenIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // This descriptor must match the one the service registered and the one Proxy2
                // writes as its interface token.
                IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                if (iInterface != null && iInterface instanceof OpenIdInterface) {
                    return (OpenIdInterface)iInterface;
                } else {
                    return new Proxy2(binder);
                }
            }
        }

        public static class Proxy2 implements OpenIdInterface {

            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * 通过远程调用获取标识字符串
             *
             * @param packageName 调用方包名
             * @param mode        模式
             * @param aid         第三个参数
             * @return 远程返回的字符串
             * @throws RemoteException 远程调用异常
             */
            public String getIdentifier(String packageName, String mode, String aid) throws RemoteException{
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel replay = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    // The three strings are written in the order the remote side reads them, so
                    // changing that order breaks the call.
                    data.writeString(packageName);
                    data.writeString(mode);
                    data.writeString(aid);
                    // Transaction code 1 with flag 0 makes a blocking two-way call that fills the
                    // reply parcel.
                    remote.transact(1, data, replay, 0);
                    // readException rethrows any exception the service reported, before the reply
                    // string is read.
                    replay.readException();
                    return replay.readString();
                } finally {
                    replay.recycle();
                    data.recycle();
                }
            }
        }
    }
}
