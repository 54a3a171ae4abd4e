/*
 * Defines a one-method Binder interface that carries a MessageSnapshot across processes, in the
 * shape of an AIDL-generated class. On the sending side asInterface wraps a remote IBinder in
 * Proxy2. Its notifySnapshot writes the descriptor token, a presence flag and the snapshot into a
 * Parcel and fires transaction 1. On the receiving side a Stub subclass gets that Parcel in
 * onTransact, checks the token, rebuilds the snapshot and calls its own notifySnapshot. Both sides
 * must use the same descriptor string and transaction code.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface {
    void notifySnapshot(MessageSnapshot snapshot) throws RemoteException;

    abstract class Stub extends Binder implements FileDownloadCallback {
        /**
         * The same text is written as a literal in each method below instead of through this
         * constant, so a change must be made in all of them together.
         */
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        /**
         * onTransact compares against the literal 1 and Proxy2 sends the literal 1, so both must
         * stay equal to this value.
         */
        public static final int TRANSACTION_notify = 1;

        public Stub() {
            attachInterface(this, "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
        }

        /**
         * In the same process queryLocalInterface returns the Stub itself and calls skip
         * parceling; otherwise a Proxy2 forwards them over the binder. A null binder gives null.
         */
        public static FileDownloadCallback asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iInterface = obj.queryLocalInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
            if (iInterface != null && iInterface instanceof FileDownloadCallback)
                return (FileDownloadCallback)iInterface;
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is the interface transaction ('_NTF')
                if (code != 1598968902)
                    return super.onTransact(code, data, reply, flags);
                reply.writeString("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                return true;
            }
            // Throws SecurityException when the token at the head of the Parcel does not match,
            // which rejects a mismatched caller before any data is read.
            data.enforceInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
            // Reads the 1 or 0 flag that Proxy2 writes before the snapshot; 0 delivers null
            // without reading further.
            notifySnapshot(data.readInt() != 0 ? MessageSnapshot.CREATOR.createFromParcel(data) : null);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements FileDownloadCallback {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
            }

            @Override
            public void notifySnapshot(MessageSnapshot snapshot) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                    if (snapshot != null) {
                        parcel.writeInt(1);
                        snapshot.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Flag 1 is IBinder.FLAG_ONEWAY: transact returns without waiting for the
                    // receiver and no reply Parcel is used, which is why onTransact writes nothing
                    // back for code 1.
                    this.remote.transact(1, parcel, null, 1);
                    return;
                } finally {
                    // Returns the pooled Parcel even when transact throws RemoteException.
                    parcel.recycle();
                }
            }
        }
    }
}
