/*
 * Binder interface for querying a device identifier service in another process, with an AIDL-style
 * stub for the serving side and a proxy for the calling side. A caller turns an IBinder into a
 * DeviceIdService with asInterface, getting the local object when stub and caller share a process
 * and a Proxy2 otherwise. Each proxy method marshals its arguments into a Parcel under the
 * interface descriptor, sends one numbered transaction and unmarshals the reply; onTransact on the
 * stub reverses those steps and calls the implementation. Transaction codes and argument order
 * must stay in step on both sides.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
    String getUdid() throws RemoteException;

    String getPackageUdid(String str) throws RemoteException;

    String getOaid() throws RemoteException;

    String getPackageOaid(String str) throws RemoteException;

    boolean isSupported() throws RemoteException;

    boolean isSupportedFor(String str) throws RemoteException;

    /**
     * Server base: subclasses supply the six query methods, and the Binder framework delivers
     * incoming calls to onTransact.
     */
    abstract class DeviceIdStub extends Binder implements DeviceIdService {
        /**
         * onTransact and Proxy2 use these same numbers as literals rather than reading these
         * constants, so changing a value here alone does not change the codes on the wire.
         */
        public static final int TRANSACTION_isSupportedFor = 6;
        public static final int TRANSACTION_isSupported = 3;
        public static final int TRANSACTION_getOaid = 2;
        public static final int TRANSACTION_getPackageUdid = 4;
        public static final int TRANSACTION_getUdid = 1;
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
        public static final int TRANSACTION_getPackageOaid = 5;

        public DeviceIdStub() {
            // Registering this object under the descriptor lets queryLocalInterface find it, so
            // same-process callers of asInterface get it directly and skip parceling.
            attachInterface(this, "org.repackage.com.zui.deviceidservice.IDeviceidInterface");
        }

        /**
         * A null binder gives null. A local object of the right type is returned as is; any other
         * binder, including one whose local interface has another type, is wrapped in a new Proxy2
         * on each call.
         */
        public static DeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (local == null || !(local instanceof DeviceIdService)) {
                return new Proxy2(iBinder);
            }
            return (DeviceIdService) local;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 is Binder.INTERFACE_TRANSACTION, the descriptor query, answered by
            // writing the descriptor without checking a token. Other codes first enforce the
            // caller's interface token, then write a no-exception header before the result so the
            // proxy's readException succeeds.
            if (i != 1598968902) {
                String str = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
                switch (i) {
                    case 1:
                        parcel.enforceInterface(str);
                        String udid = getUdid();
                        parcel2.writeNoException();
                        parcel2.writeString(udid);
                        return true;
                    case 2:
                        parcel.enforceInterface(str);
                        udid = getOaid();
                        parcel2.writeNoException();
                        parcel2.writeString(udid);
                        return true;
                    case 3:
                        parcel.enforceInterface(str);
                        boolean isSupported = isSupported();
                        parcel2.writeNoException();
                        // Booleans travel as ints, 1 for true and 0 for false; the proxy treats
                        // any nonzero value as true.
                        parcel2.writeInt(isSupported ? 1 : 0);
                        return true;
                    case 4:
                        parcel.enforceInterface(str);
                        udid = getPackageUdid(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(udid);
                        return true;
                    case 5:
                        parcel.enforceInterface(str);
                        udid = getPackageOaid(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(udid);
                        return true;
                    case 6:
                        parcel.enforceInterface(str);
                        // Reuses the code parameter i to hold the 1 or 0 result; the switch has
                        // already chosen this branch, so nothing reads i as a code afterwards.
                        i = isSupportedFor(parcel.readString()) ? 1 : 0;
                        parcel2.writeNoException();
                        parcel2.writeInt(i);
                        return true;
                    default:
                        // Unknown codes go to Binder's default handling.
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            }
            parcel2.writeString("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            return true;
        }

        /**
         * Client side: holds the remote binder and turns each interface call into one synchronous
         * transaction.
         */
        public static class Proxy2 implements DeviceIdService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
            }

            public String getUdid() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Flag 0 makes the call block until the reply arrives; readException then
                    // rethrows any exception the server wrote, before the string is read.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    // Both parcels are recycled in finally, on success and on exception alike, so
                    // each is returned to the pool exactly once; the result was already read out.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String getOaid() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public boolean isSupported() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    boolean z = false;
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String getPackageUdid(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // The package string is written after the token, matching the order in which
                    // onTransact reads it.
                    obtain.writeString(str);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    str = obtain2.readString();
                    return str;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String getPackageOaid(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    obtain.writeString(str);
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    str = obtain2.readString();
                    return str;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public boolean isSupportedFor(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    obtain.writeString(str);
                    boolean z = false;
                    this.remote.transact(6, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
