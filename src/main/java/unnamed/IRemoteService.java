/*
 * Binder interface with two calls: getRemoteName (transaction code 1, returns a string) and
 * isReady (code 2, returns a boolean sent as an int). Stub is the service side: onTransact checks
 * the interface token, calls the abstract method and writes the result into the reply. Proxy2 is
 * the client side: it writes a token, sends the code through the IBinder and reads the reply back.
 * asInterface chooses between a local object and a Proxy2. Descriptor strings are produced at run
 * time by decodeString.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    String getRemoteName() throws RemoteException;

    boolean isReady() throws RemoteException;

    public abstract class Stub extends Binder implements IRemoteService {

        static {
            // The result is discarded; the call only runs the decoder once when the class loads.
            decodeString("", 17);
        }

        public Stub() {
        }

        /**
         * In the same process, queryLocalInterface returns the implementing object and calls go to
         * it directly. Otherwise they are wrapped in a Proxy2 that marshals through transact. A
         * null binder yields null.
         */
        public static IRemoteService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 69));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteService)) {
                return new Proxy2(iBinder);
            }
            return (IRemoteService) queryLocalInterface;
        }

        /**
         * Returns null, so Proxy2 reads the reply itself on every call instead of delegating.
         */
        public static IRemoteService getDefaultImpl() {
            return null;
        }

        /**
         * Each pair of characters becomes one byte (high nibble, then low nibble). The bytes are
         * then unchained by XOR: the first byte uses a fixed constant, and each later byte uses
         * the previous decoded byte and a key derived from seed. Any exception is printed and
         * yields an empty string.
         */
        private static String decodeString(String str, int seed) {
            try {
                int length = str.length() / 2;
                char[] charArray = str.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int i2 = i << 1;
                    bytes[i] = (byte) ("".indexOf(charArray[i2]) << 4 | "".indexOf(charArray[i2 + 1]));
                }
                byte key = (byte) (seed ^ 38);
                int j = 1;
                bytes[0] = (byte) (bytes[0] ^ 0x7c);
                byte prev = bytes[0];
                while (j < length) {
                    bytes[j] = (byte) (bytes[j] ^ prev ^ key);
                    prev = bytes[j];
                    j++;
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeString("", 121);
            // Codes 1 and 2 verify the caller's token with enforceInterface before running the
            // method. Any code other than 1, 2 and the descriptor query goes to Binder's default
            // handling.
            if (code != 1) {
                boolean booleanValue = false;
                if (code == 2) {
                    parcel.enforceInterface(descriptor);
                    booleanValue = isReady();
                    // writeNoException must come before the result because the proxy calls
                    // readException before reading the value.
                    reply.writeNoException();
                    reply.writeInt(booleanValue ? 1 : 0);
                    return true;
                } else if (code != 1598968902) {
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    // INTERFACE_TRANSACTION
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                parcel.enforceInterface(descriptor);
                String remoteName = getRemoteName();
                reply.writeNoException();
                reply.writeString(remoteName);
                return true;
            }
        }

        public static final class Proxy2 implements IRemoteService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getRemoteName() throws RemoteException {
                String str;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 124));
                    // The reply is read whenever transact succeeds or no default implementation
                    // exists.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        str = reply.readString();
                    } else {
                        str = Stub.getDefaultImpl().getRemoteName();
                    }
                    return str;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Uses the same scheme as Stub.decodeString but with different XOR constants; calls
             * inside Proxy2 resolve to this copy.
             */
            private static String decodeString(String str, int seed) {
                try {
                    int length = str.length() / 2;
                    char[] charArray = str.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int i2 = i << 1;
                        bytes[i] = (byte) ("".indexOf(charArray[i2]) << 4 | "".indexOf(charArray[i2 + 1]));
                    }
                    byte key = (byte) (seed ^ 56);
                    int j = 1;
                    bytes[0] = (byte) (bytes[0] ^ 122);
                    byte prev = bytes[0];
                    while (j < length) {
                        bytes[j] = (byte) (bytes[j] ^ prev ^ key);
                        prev = bytes[j];
                        j++;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // This token must match the descriptor that Stub enforces for code 2, or
                    // enforceInterface on the service side throws SecurityException.
                    data.writeInterfaceToken(decodeString("", 27));
                    boolean z = false;
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }
                    reply.readException();
                    // Any non-zero int counts as true, matching the 1 or 0 written by Stub.
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // The parcels taken from Parcel.obtain are recycled in finally, including when
                    // transact throws RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
