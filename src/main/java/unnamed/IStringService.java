/*
 * Defines a five-call Binder IPC contract: three calls take no arguments and two take one string
 * argument. Stub runs in the serving process; its onTransact reads the transaction code, checks
 * the interface token, calls the implementation and writes a no-exception header followed by the
 * result. Proxy2 runs in the calling process; each call writes the token and any argument, sends a
 * synchronous transact, then reads the exception header and the result in the same order.
 * asInterface chooses between the local object and a Proxy2. Both sides must agree on the
 * transaction codes at the bottom and on the descriptor text they each derive through their own
 * private decodeString.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStringService extends IInterface {
    String getVersion() throws RemoteException;

    String getStatus() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String queryConfig(String str) throws RemoteException;

    String queryAdConfig(String str) throws RemoteException;

    abstract class Stub extends Binder implements IStringService {
        static {
            decodeString("", 92);
        }

        /**
         * Reads the input two characters at a time, taking each character's position in a lookup
         * string as the high and low 4 bits of one byte, so an odd trailing character is ignored.
         * The bytes are then unchained: the first is XORed with 0x10, and each later byte is XORed
         * with the already-decoded byte before it and with the key. Any exception is printed and
         * an empty string is returned in its place.
         */
        private static String decodeString(String data, int salt) {
            try {
                int byteLen = data.length() / 2;
                char[] chars = data.toCharArray();
                byte[] output = new byte[byteLen];
                for (int i = 0; i < byteLen; i++) {
                    int hi = "".indexOf(chars[i * 2]) << 4;
                    int lo = "".indexOf(chars[i * 2 + 1]);
                    output[i] = (byte) (hi | lo);
                }
                // The key depends only on the salt, so different salts give different keys; for
                // example, salt 92 gives 92 ^ 2 = 94, and salt 15 gives 13.
                byte key = (byte) (salt ^ 2);
                output[0] = (byte) (output[0] ^ 0x10);
                byte prev = output[0];
                // Each byte is decoded with prev, the decoded value of the byte before it, so the
                // bytes must be processed strictly left to right.
                for (int j = 1; j < byteLen; j++) {
                    output[j] = (byte) (output[j] ^ prev ^ key);
                    prev = output[j];
                }
                return new String(output, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Cast an IBinder object into an IStringService interface,
         * generating a proxy if needed.
         */
        public static IStringService asInterface(IBinder obj) {
            // A null binder gives a null interface, so callers must check the result before use.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the implementation itself when the binder lives in this
            // process, and the direct cast then skips all parcel marshalling.
            IInterface iin = obj.queryLocalInterface(decodeString("", 12));
            if (((iin != null) && (iin instanceof IStringService))) {
                return ((IStringService) iin);
            }
            // A remote binder, or a local one of another type, is wrapped so that each method call
            // becomes a transact.
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded again on every transaction; enforceInterface throws a
            // SecurityException when the caller's token does not match it.
            String descriptor = decodeString("", 15);
            switch (code) {
                // The descriptor query is answered without enforceInterface because the caller has
                // not written a token for it.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(descriptor);
                    String _result = this.getVersion();
                    // The no-exception header must come before the result, because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getStatus: {
                    data.enforceInterface(descriptor);
                    String _result = this.getStatus();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isEnabled();
                    reply.writeNoException();
                    // The boolean travels as 1 or 0, and the proxy treats any nonzero int as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_queryConfig: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // The single argument is read right after the token, matching the order in
                    // which the proxy writes it; it may be null.
                    _arg0 = data.readString();
                    String _result = this.queryConfig(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_queryAdConfig: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _result = this.queryAdConfig(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Codes outside the five calls go to Binder's default handling, which covers
                    // system codes and returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static IStringService getDefaultImpl() {
            return null;
        }

        /**
         * Client-side stub: holds the remote binder and turns each interface method into one
         * blocking transaction. It uses its own decodeString for the interface token.
         */
        public static final class Proxy2 implements IStringService {
            private IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            /**
             * Uses the same nibble-lookup and chaining scheme as Stub.decodeString, but with the
             * key set to salt ^ 7 and a first-byte mask of 0x3a; for example, salt 96 gives key
             * 103.
             */
            private static String decodeString(String data, int salt) {
                try {
                    int byteLen = data.length() / 2;
                    char[] chars = data.toCharArray();
                    byte[] output = new byte[byteLen];
                    for (int i = 0; i < byteLen; i++) {
                        int hi = "".indexOf(chars[i * 2]) << 4;
                        int lo = "".indexOf(chars[i * 2 + 1]);
                        output[i] = (byte) (hi | lo);
                    }
                    byte key = (byte) (salt ^ 7);
                    output[0] = (byte) (output[0] ^ 0x3a);
                    byte prev = output[0];
                    for (int j = 1; j < byteLen; j++) {
                        output[j] = (byte) (output[j] ^ prev ^ key);
                        prev = output[j];
                    }
                    return new String(output, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                // Both parcels come from Android's pool and are recycled in the finally block, so
                // they are returned even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 96));
                    // Flag 0 makes the call synchronous, so the reply parcel is filled before
                    // transact returns.
                    boolean _status = mRemote.transact(TRANSACTION_getVersion, _data, _reply, 0);
                    // A false status means the remote did not handle the code, and only then is a
                    // registered default implementation consulted.
                    if (!_status && (IStringService.Stub.getDefaultImpl() != null)) {
                        return IStringService.Stub.getDefaultImpl().getVersion();
                    }
                    // readException rethrows any exception the service side wrote in place of the
                    // no-exception header, before the result is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 83));
                    boolean _status = mRemote.transact(TRANSACTION_getStatus, _data, _reply, 0);
                    if (!_status && (IStringService.Stub.getDefaultImpl() != null)) {
                        return IStringService.Stub.getDefaultImpl().getStatus();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 113));
                    boolean _status = mRemote.transact(TRANSACTION_isEnabled, _data, _reply, 0);
                    if (!_status && (IStringService.Stub.getDefaultImpl() != null)) {
                        return IStringService.Stub.getDefaultImpl().isEnabled();
                    }
                    _reply.readException();
                    // A nonzero int means true, mirroring the 1 or 0 written by the stub.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryConfig(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 101));
                    // The argument is written after the token, the same order in which onTransact
                    // reads them.
                    _data.writeString(param);
                    boolean _status = mRemote.transact(TRANSACTION_queryConfig, _data, _reply, 0);
                    if (!_status && (IStringService.Stub.getDefaultImpl() != null)) {
                        return IStringService.Stub.getDefaultImpl().queryConfig(param);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryAdConfig(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 62));
                    _data.writeString(param);
                    boolean _status = mRemote.transact(TRANSACTION_queryAdConfig, _data, _reply, 0);
                    if (!_status && (IStringService.Stub.getDefaultImpl() != null)) {
                        return IStringService.Stub.getDefaultImpl().queryAdConfig(param);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Stub and proxy switch on these same consecutive values; a peer process built with
         * different numbering would call the wrong method.
         */
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_getStatus = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_isEnabled = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_queryConfig = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_queryAdConfig = (IBinder.FIRST_CALL_TRANSACTION + 4);
    }
}
