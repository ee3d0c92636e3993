/*
 * Defines a Binder interface with three calls (add a SessionService listener, remove one, and ask
 * for the tracking to end with a reason and a debug flag), plus a no-op implementation, a
 * receiving-side Stub and a calling-side Proxy. A caller turns an IBinder into this interface with
 * Stub.asInterface. That returns the local object when the binder holds one, and otherwise wraps
 * the binder in a Proxy. The Proxy writes an interface token and the arguments into a Parcel,
 * calls transact with a transaction code, then reads back any exception. Stub.onTransact checks
 * the token, reads the arguments in the same order and dispatches to the abstract methods, so both
 * sides must agree on the codes and argument order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for registering and unregistering {@link SessionService} listeners.
 */
public interface IAsleepListener extends IInterface {
    /**
     * Built by StringDecoder when the interface is first initialized; the Stub and Proxy below do
     * not read this field and instead call StringDecoder with their own key arguments.
     */
    String DESCRIPTOR = StringDecoder.decodeThreeKeysThenBytes(1256375922, 515890653, 354562305,
            new byte[]{}, false);

    /**
     * Across processes the listener travels as a strong binder and the receiving side rebuilds it
     * through SessionService.SessionBinder.asInterface.
     */
    void registerListener(SessionService listener) throws RemoteException;
    /**
     * Sent the same way as registerListener but under its own transaction code, so the receiving
     * side can tell the two apart.
     */
    void unregisterListener(SessionService listener) throws RemoteException;
    /** Asks the service to end the tracking, with the reason it is logged under. */
    void endPrompt(String reason, boolean isDebug) throws RemoteException;

    /**
     * No-op implementation.
     */
    class NoOpListener implements IAsleepListener {
        /**
         * Every method here returns without effect, so a caller can hold this object where no
         * service is available.
         */
        @Override
        public void registerListener(SessionService listener) throws RemoteException {}

        @Override
        public void unregisterListener(SessionService listener) throws RemoteException {}

        @Override
        public void endPrompt(String reason, boolean isDebug) throws RemoteException {}

        /**
         * There is no binder behind this object, so it can only serve callers in the same process.
         */
        @Override
        public IBinder asBinder() { return null; }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IAsleepListener {
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Attaching this object under the descriptor string lets queryLocalInterface on this
            // same binder hand it back, so asInterface skips the Proxy for in-process callers.
            this.attachInterface(this, (StringDecoder.decodeThreeKeysThenBytes(-1749613079, 1655327858, -461481268, new byte[]{}, false)));
        }

        /**
         * Cast an IBinder object into an IAsleepListener interface, generating a proxy if needed.
         */
        public static IAsleepListener asInterface(IBinder obj) {
            try {
                int one = 1;
                // A null binder yields null rather than a Proxy, so callers must check the result.
                if (obj == null) {
                    return null;
                }
                String descriptor = StringDecoder.decodeThreeKeysThenBytes(-1749613079, 1655327858, -461481268, new byte[]{}, false);
                int queryMethod = MethodInvoker.QUERY_LOCAL_INTERFACE;
                // The argument array's length and the slot given to the descriptor come from
                // integers parsed out of StringDecoder results; if a result is not an integer,
                // parseInt throws NumberFormatException, which the catch below passes on
                // unchanged.
                Object[] queryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesAfterTwoKeys(-560967228, 1322441357, new byte[]{-15},
                        -1358861796, false)) > 0 ? 1 : 0];
                queryArgs[Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{}, 1932376652, -2044275115, 1762103808, -1243648680,
                        false)) <= 1 ? 0 : one] = descriptor;
                // Asks the binder, through MethodInvoker with the QUERY_LOCAL_INTERFACE selector,
                // for any object attached in this process under the descriptor.
                final IInterface iInterface = (IInterface) MethodInvoker.invoke(obj, queryMethod, queryArgs);
                // A local object of the right type is returned as is, so same-process calls run
                // directly without parceling.
                if (iInterface != null && iInterface instanceof IAsleepListener) {
                    return (IAsleepListener) iInterface;
                }
                // Any other binder, including one whose local object is of another type, is
                // wrapped so that each call goes through transact.
                return new Proxy(obj);
            } catch (Throwable thrown) {
                // rethrow hands the original Throwable on without wrapping it, so callers see the
                // same exception type that was raised inside.
                throw rethrow(thrown);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            try {
                byte[] noBytes = {};
                int zero = 0;
                final String descriptor = StringDecoder.decodeThreeKeysThenBytes(-1749613079, 1655327858, -461481268, noBytes, false);
                // The token check runs only for codes inside this numeric range;
                // INTERFACE_TRANSACTION lies above either possible upper bound, so it is answered
                // without a token in the request.
                if (code >= (Integer.parseInt(StringDecoder.decodeBytesAfterTwoKeys(-560967228, 1322441357, new byte[]{-15}, -1358861796, false))
                        > 0 ? 1 : 0) && code <= (Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{}, -1602074453, -1202571082, 2056530659, 327087586, false)) <= 16777216 ? 16777215
                        : 16777216)) {
                    int enforceMethod = MethodInvoker.ENFORCE_INTERFACE;
                    Object[] enforceArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesAfterTwoKeys(-560967228, 1322441357, new byte[]{-15},
                            -1358861796, false)) > 0 ? 1 : 0];
                    enforceArgs[Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{}, 1932376652, -2044275115, 1762103808, -1243648680,
                            false)) > 1 ? 1 : 0] = descriptor;
                    // Called on the incoming parcel with the ENFORCE_INTERFACE selector. This has
                    // to come before any argument is read, because the Proxy writes the token
                    // ahead of the arguments.
                    MethodInvoker.invoke(data, enforceMethod, enforceArgs);
                }
                switch (code) {
                    // Answers a descriptor query by writing the descriptor into the reply.
                    case INTERFACE_TRANSACTION: {
                        int writeStringMethod = ParcelMethodInvoker.WRITE_STRING;
                        Object[] writeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesAfterTwoKeys(-560967228, 1322441357, new byte[]{-15},
                                -1358861796, false)) > 0 ? 1 : 0];
                        writeArgs[Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{}, 1932376652, -2044275115, 1762103808, -1243648680,
                                false)) > 1 ? 1 : 0] = descriptor;
                        ParcelMethodInvoker.invoke(reply, writeStringMethod, writeArgs);
                        // The result is true when the parsed integer is above zero and false
                        // otherwise, since zero != 0 is false.
                        return (Integer.parseInt((StringDecoder.decodeBytesAfterTwoKeys(-560967228, 1322441357, new byte[]{-15}, -1358861796, false)))) > 0 ? true : zero != 0;
                    }

                    // Reads the listener's binder from the request and converts it with
                    // SessionService.SessionBinder.asInterface, then marks the reply as free of
                    // exceptions so the Proxy's readException returns normally.
                    case TRANSACTION_registerListener: {
                        registerListener(SessionService.SessionBinder.asInterface((IBinder) ParcelMethodInvoker.invoke(data, ParcelMethodInvoker.READ_STRONG_BINDER,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{}, 1932376652, -2044275115,
                                1762103808, -1243648680, false)) > 1 ? 1 : 0])));
                        ParcelMethodInvoker.invoke(reply, ParcelMethodInvoker.WRITE_NO_EXCEPTION,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{}, 1932376652, -2044275115,
                                1762103808, -1243648680, false)) > 1 ? 1 : zero]);
                        return true;
                    }

                    case TRANSACTION_unregisterListener: {
                        unregisterListener(SessionService.SessionBinder.asInterface((IBinder) ParcelMethodInvoker.invoke(data, ParcelMethodInvoker.READ_STRONG_BINDER,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{}, 1932376652, -2044275115,
                                1762103808, -1243648680, false)) > 1 ? 1 : 0])));
                        // Uses an empty argument array here, where the register case sizes its
                        // array from a parsed value.
                        ParcelMethodInvoker.invoke(reply, ParcelMethodInvoker.WRITE_NO_EXCEPTION, new Object[0]);
                        return true;
                    }

                    case TRANSACTION_endPrompt: {
                        // The string is read before the int to match the order Proxy.endPrompt
                        // writes them; any nonzero int becomes true.
                        endPrompt(data.readString(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    }
                }
                // Codes not handled above fall through to Binder.onTransact, which covers the
                // standard system codes.
                return super.onTransact(code, data, reply, flags);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The unchecked cast to T lets a checked exception leave a method that does not declare
         * it. The RuntimeException return type lets callers write throw rethrow(...) so the
         * compiler treats that branch as ending.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Proxy implementation.
         */
        public static class Proxy implements IAsleepListener {
            /**
             * The binder every call is sent through; asBinder returns it unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public String getInterfaceDescriptor() {
                // This key set differs from the one the Stub passes to attachInterface; endPrompt
                // writes this result as its interface token.
                return StringDecoder.decodeThreeKeysThenBytes(-1130586843, 2061130301, -1530379474, new byte[]{}, false);
            }

            @Override
            public void registerListener(SessionService listener) throws RemoteException {
                try {
                    int obtainMethod = ParcelMethodInvoker.OBTAIN;
                    int one = 1;
                    // Both parcels are obtained through MethodInvoker with the OBTAIN selector and
                    // a null target; the argument array's length comes from a parsed integer.
                    Parcel _data = (Parcel) ParcelMethodInvoker.invoke(null, obtainMethod,
                            new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-240087025, -474573519, 1287890439, new byte[]{},
                            false)) > 1 ? 1 : 0]);
                    Parcel _reply = (Parcel) ParcelMethodInvoker.invoke(null, obtainMethod,
                            new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-240087025, -474573519, 1287890439, new byte[]{},
                            false)) > 1 ? 1 : 0]);
                    try {
                        _data.writeInterfaceToken(StringDecoder.decodeThreeKeysThenBytes(-1130586843, 2061130301, -1530379474, new byte[]{}, false));
                        // writeStrongInterface writes the listener's binder, so the receiving side
                        // gets a reference it can call back through.
                        _data.writeStrongInterface(listener);
                        // The transaction code is 1 or 0 and the flags are 1 or 0, each chosen by
                        // comparing a parsed integer; with flags of 0 the call waits for the
                        // reply.
                        remote.transact(Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-919029738, 935690646, -391258625,
                                new byte[]{}, false)) > 0 ? 1 : 0, _data, _reply,
                                Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-240087025, -474573519, 1287890439, new byte[]{}, false))
                                > 1 ? 1 : 0);
                        // Rethrows on this side any exception the receiving side recorded in the
                        // reply.
                        _reply.readException();
                    } finally {
                        // Recycling in finally returns both parcels to the pool even when transact
                        // or readException throws.
                        int recycleMethod = ParcelMethodInvoker.RECYCLE;
                        ParcelMethodInvoker.invoke(_reply, recycleMethod,
                                new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-240087025, -474573519, 1287890439,
                                new byte[]{}, false)) > 1 ? 1 : 0]);
                        ParcelMethodInvoker.invoke(_data, recycleMethod,
                                new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-240087025, -474573519, 1287890439,
                                new byte[]{}, false)) <= 1 ? 0 : one]);
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void unregisterListener(SessionService listener) throws RemoteException {
                try {
                    int obtainMethod = ParcelMethodInvoker.OBTAIN;
                    int one = 1;
                    Parcel _data = (Parcel) ParcelMethodInvoker.invoke(null, obtainMethod,
                            new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-240087025, -474573519, 1287890439, new byte[]{},
                            false)) > 1 ? 1 : 0]);
                    Parcel _reply = (Parcel) ParcelMethodInvoker.invoke(null, obtainMethod,
                            new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-240087025, -474573519, 1287890439, new byte[]{},
                            false)) > 1 ? 1 : 0]);
                    try {
                        _data.writeInterfaceToken(StringDecoder.decodeThreeKeysThenBytes(-1130586843, 2061130301, -1530379474, new byte[]{}, false));
                        _data.writeStrongInterface(listener);
                        // The transaction code here is 2 or 1, chosen by comparing a parsed
                        // integer with 1.
                        remote.transact(Integer.parseInt(StringDecoder.decodeBytesThenTwoKeys(new byte[]{-118}, 305673021, -808428862, false))
                                > 1 ? 2 : 1, _data, _reply,
                                Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-240087025, -474573519, 1287890439, new byte[]{}, false))
                                > 1 ? 1 : 0);
                        _reply.readException();
                    } finally {
                        int recycleMethod = ParcelMethodInvoker.RECYCLE;
                        ParcelMethodInvoker.invoke(_reply, recycleMethod,
                                new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-240087025, -474573519, 1287890439,
                                new byte[]{}, false)) > 1 ? 1 : 0]);
                        ParcelMethodInvoker.invoke(_data, recycleMethod,
                                new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenBytes(-240087025, -474573519, 1287890439,
                                new byte[]{}, false)) <= 1 ? 0 : one]);
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void endPrompt(String reason, boolean isDebug) throws RemoteException {
                // Unlike the two methods above, this one uses Parcel directly and the constant
                // TRANSACTION_endPrompt.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(reason);
                    // Booleans go over as an int, 1 or 0, which onTransact turns back into a
                    // boolean by testing for nonzero.
                    _data.writeInt(isDebug ? 1 : 0);
                    // Flags of 0 make this a blocking call, so readException below sees the
                    // receiving side's outcome.
                    remote.transact(TRANSACTION_endPrompt, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /** ID for listener registration call. */
        public static final int TRANSACTION_registerListener = 1;

        /** ID for listener unregistration call. */
        public static final int TRANSACTION_unregisterListener = 2;

        /** ID for the end request. */
        public static final int TRANSACTION_endPrompt = 3;
    }
}
