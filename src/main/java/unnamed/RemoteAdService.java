/*
 * Binder interface for asking another process about ads, built on the standard AIDL pattern. Stub
 * is the receiving side: onTransact reads transaction codes 1 to 6 and calls queryAdUnit,
 * queryAdSource, queryAdPlatform, queryAdCode, isReady and queryAdInfo in that order. Proxy2 is
 * the calling side: it writes an interface token and any argument into a Parcel, sends the
 * matching code through the remote IBinder and reads the reply. asInterface picks between a
 * same-process object and a Proxy2. The codes and the order of parcel writes must match on both
 * sides, or calls reach the wrong method or read garbage.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteAdService extends IInterface {
    /**
     * Transaction code 5; the result crosses the binder as an int, 1 for true and 0 for false.
     */
    boolean isReady() throws RemoteException;

    /**
     * Transaction codes: queryAdCode 4, queryAdInfo 6, queryAdPlatform 3, queryAdSource 2,
     * queryAdUnit 1.
     */
    String queryAdCode(String str) throws RemoteException;

    String queryAdInfo() throws RemoteException;

    String queryAdPlatform(String str) throws RemoteException;

    String queryAdSource(String str) throws RemoteException;

    String queryAdUnit(String str) throws RemoteException;

    /**
     * Extend this and implement the six methods to serve them; onTransact unpacks each request and
     * packs the reply.
     */
    public static abstract class Stub extends Binder implements RemoteAdService {
        static {
            // Runs once when the class loads; the decoded result is discarded.
            decodeString("", 108);
        }

        // Decodes a hex string whose bytes are chained with XOR against the key
        private static String decodeString(String str, int i) {
            try {
                // Two hex characters make one byte, so an odd trailing character is ignored; input
                // shorter than two characters leaves the array empty and bArr[0] throws, which the
                // catch turns into an empty result.
                int length = str.length() / 2;
                char[] charArray = str.toCharArray();
                byte[] bArr = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    // i3 is 2*i2: the character at i3 gives the high nibble and the one after it
                    // the low nibble.
                    int i3 = i2 << 1;
                    bArr[i2] = (byte) ("".indexOf(charArray[i3 + 1]) | ("".indexOf(charArray[i3]) << 4));
                }
                // Mixes the caller's key, for example 108 ^ 50 = 94 and 82 ^ 50 = 96.
                byte b = (byte) (i ^ 50);
                bArr[0] = (byte) (bArr[0] ^ 113);
                byte b2 = bArr[0];
                // Each byte is XORed with the already decoded byte before it, so decoding must run
                // left to right from index 1.
                for (int i4 = 1; i4 < length; i4++) {
                    bArr[i4] = (byte) (b2 ^ bArr[i4] ^ b);
                    b2 = bArr[i4];
                }
                return new String(bArr, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Returns null for a null binder, the local object itself when the binder lives in this
         * process (no parceling), and otherwise a Proxy2 that marshals every call.
         */
        public static RemoteAdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 76));
            if (queryLocalInterface != null && (queryLocalInterface instanceof RemoteAdService)) {
                return (RemoteAdService) queryLocalInterface;
            }
            return new Proxy2(iBinder);
        }

        /**
         * Always null, so Proxy2's fallback branches never run and every call reads the reply
         * parcel.
         */
        public static RemoteAdService getDefaultImpl() {
            return null;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str;
            // Descriptor decoded with key 82; every case checks it against the caller's token.
            String decodeString = decodeString("", 82);
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; the answer is the descriptor itself,
            // with no token check.
            if (i == 1598968902) {
                parcel2.writeString(decodeString);
                return true;
            }
            // Each case first runs enforceInterface, which rejects a caller whose token differs
            // from the descriptor, then writes no-exception before the result, because Proxy2
            // calls readException before reading the value.
            switch (i) {
                case 1:
                    parcel.enforceInterface(decodeString);
                    String queryAdUnit = queryAdUnit(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(queryAdUnit);
                    return true;
                case 2:
                    parcel.enforceInterface(decodeString);
                    String queryAdSource = queryAdSource(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(queryAdSource);
                    return true;
                case 3:
                    parcel.enforceInterface(decodeString);
                    String queryAdPlatform = queryAdPlatform(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(queryAdPlatform);
                    return true;
                case 4:
                    parcel.enforceInterface(decodeString);
                    String queryAdCode = queryAdCode(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(queryAdCode);
                    return true;
                case 5:
                    parcel.enforceInterface(decodeString);
                    boolean isReady = isReady();
                    parcel2.writeNoException();
                    parcel2.writeInt(isReady ? 1 : 0);
                    return true;
                case 6:
                    parcel.enforceInterface(decodeString);
                    String queryAdInfo = queryAdInfo();
                    parcel2.writeNoException();
                    parcel2.writeString(queryAdInfo);
                    return true;
                // Codes other than 1 to 6 go to Binder's default handling.
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * Calling side; holds the remote IBinder and turns each method call into one synchronous
         * transaction.
         */
        public static final class Proxy2 implements RemoteAdService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            // Decodes a hex string whose bytes are chained with XOR against the key
            private static String decodeString(String str, int i) {
                try {
                    int length = str.length() / 2;
                    char[] charArray = str.toCharArray();
                    byte[] bArr = new byte[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = i2 << 1;
                        bArr[i2] = (byte) ("".indexOf(charArray[i3 + 1]) | ("".indexOf(charArray[i3]) << 4));
                    }
                    byte b = (byte) (i ^ 66);
                    bArr[0] = (byte) (bArr[0] ^ 83);
                    byte b2 = bArr[0];
                    for (int i4 = 1; i4 < length; i4++) {
                        bArr[i4] = (byte) (b2 ^ bArr[i4] ^ b);
                        b2 = bArr[i4];
                    }
                    return new String(bArr, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Gets request and reply parcels, writes the token then the argument, sends code 1
             * with flags 0 so the call blocks for the reply, lets readException rethrow an error
             * reported by the remote side, and reads the string; finally recycles both parcels
             * even when an exception escapes.
             */
            @Override
            public String queryAdUnit(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 69));
                    obtain.writeString(str);
                    if (!this.remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryAdUnit(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as queryAdUnit with code 2.
             */
            @Override
            public String queryAdSource(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 84));
                    obtain.writeString(str);
                    if (!this.remote.transact(2, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryAdSource(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as queryAdUnit with code 3.
             */
            @Override
            public String queryAdPlatform(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 22));
                    obtain.writeString(str);
                    if (!this.remote.transact(3, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryAdPlatform(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as queryAdUnit with code 4.
             */
            @Override
            public String queryAdCode(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 21));
                    obtain.writeString(str);
                    if (!this.remote.transact(4, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryAdCode(str);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 5 with only the token; the transaction test is written the other way round, but
             * it still reads the reply here, where any non-zero int means true.
             */
            @Override
            public boolean isReady() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(decodeString("", 5));
                    if (this.remote.transact(5, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return Stub.getDefaultImpl().isReady();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 6 with only the token and no argument; the reply is read as a string.
             */
            @Override
            public String queryAdInfo() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decodeString("", 45));
                    if (!this.remote.transact(6, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryAdInfo();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
