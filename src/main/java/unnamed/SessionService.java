/*
 * Defines a seven-call session interface carried over Android Binder IPC, split into a receiving
 * stub and a sending proxy. Callers get an implementation through SessionBinder.asInterface: an
 * in-process SessionService is returned as is, and any other binder is wrapped in a SessionProxy.
 * The proxy writes an interface token and each call's arguments into a Parcel and sends them with
 * transact. SessionBinder.onTransact reads the same values in the same order, calls the abstract
 * method a subclass supplies, and writes a reply. Parcel handling, interface lookup and argument
 * reading go through CallDispatcher, ByCodeCaller and ApiCaller, chosen by constants, and many
 * numbers and every descriptor come from StringDecoder calls.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SessionService extends IInterface {

    /**
     * The descriptor is built once, when the interface is loaded, from a StringDecoder call. The
     * stub and the proxy below get their own descriptor strings through separate StringDecoder
     * calls and do not read this field.
     */
    static final String DESCRIPTOR = StringDecoder.decodeOneKeyBytesThreeKeys(1379823397, new byte[]{}, 2084003464, 344392388, -503782042, false);

    /**
     * Every method is void and declares RemoteException, so a failed proxy call shows up only as a
     * thrown exception. The parameter order here is the order both sides use in the parcel.
     */
    void setUserId(String userId) throws android.os.RemoteException;
    void setSessionId(String sessionId) throws android.os.RemoteException;
    void setSequence(int sequence) throws android.os.RemoteException;
    void reportError(int code, String message) throws android.os.RemoteException;
    void startSession(String sessionId) throws android.os.RemoteException;
    void endSession(String sessionId) throws android.os.RemoteException;
    void setWakeUpNow(boolean isWakeUpNow) throws android.os.RemoteException;

    abstract class SessionBinder extends Binder implements SessionService {

        /**
         * These are the transaction codes the stub's switch routes on. A request reaches a method
         * only if it carries exactly that method's number. The codes start at 1, the value of
         * IBinder.FIRST_CALL_TRANSACTION.
         */
        public static final int TRANSACTION_setUserId = 1;
        public static final int TRANSACTION_setSessionId = 2;
        public static final int TRANSACTION_setSequence = 3;
        public static final int TRANSACTION_reportError = 4;
        public static final int TRANSACTION_startSession = 5;
        public static final int TRANSACTION_endSession = 6;
        public static final int TRANSACTION_setWakeUpNow = 7;

        /**
         * attachInterface registers this object under the descriptor. Later, a queryLocalInterface
         * on the same binder can hand back this object, so asInterface in the same process gets
         * the object itself and not a proxy.
         */
        public SessionBinder() {
            this.attachInterface(this, StringDecoder.decodeOneKeyBytesTwoKeys(-1716701422, new byte[]{}, 33617434, 189767200, false));
        }

        /**
         * Turns a binder received from elsewhere into a SessionService. A null binder yields null.
         * Otherwise CallDispatcher is asked, under QUERY_LOCAL_INTERFACE, for a local interface
         * registered under the descriptor. Any throwable from the lookup is rethrown with its
         * original type.
         */
        public static SessionService asInterface(IBinder obj) {
            try {
                if (obj == null) {
                    return null;
                }
                java.lang.String descriptor = StringDecoder.decodeOneKeyBytesTwoKeys(-1716701422, new byte[]{}, 33617434, 189767200, false);
                // The argument array carries the descriptor for the lookup. Its length and the
                // slot written each come from comparing a number parsed out of a StringDecoder
                // result. The store succeeds only when that slot lies inside that length.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesThreeKeys(new byte[] { -23 }, -727861240, -1939825585, -291338722, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesFourKeys(new byte[] { 120 }, -957758432, -812519531, -161129405, 1077857449, false)) > 1 ? 1 : 0] = descriptor;
                android.os.IInterface iin = (android.os.IInterface) CallDispatcher.dispatch(obj, CallDispatcher.QUERY_LOCAL_INTERFACE, args);
                // The instanceof test also turns away a local object of another type. Such a
                // binder is wrapped in a proxy, the same as a remote one.
                if (((iin != (null)) && (iin instanceof SessionService))) {
                    return ((SessionService) iin);
                }
                // A new proxy is made on each call that reaches this line, and it keeps the binder
                // for all later calls.
                return new SessionProxy(obj);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * A stub is its own binder, so handing it to another process hands over this object.
         */
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Handles one incoming call. First it runs the PRE_TRANSACT dispatch for codes inside a
         * range built from parsed numbers. Then it routes by code: each known code reads its
         * arguments from data, calls the abstract method, writes a no-exception entry into reply
         * and returns true. Any throwable from these steps is rethrown unchanged.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            try {
                // The descriptor is decoded once per call. It is reused both for the PRE_TRANSACT
                // dispatch and for the descriptor query.
                java.lang.String descriptor = StringDecoder.decodeOneKeyBytesTwoKeys(-1716701422, new byte[]{}, 33617434, 189767200, false);
                // The lower bound is 1 or 0 and the upper bound is 16777215 or 16777214, depending
                // on the parsed values. Codes 1 to 7 fall inside either choice of bounds.
                // IBinder.INTERFACE_TRANSACTION is far above both, so the descriptor query skips
                // this step.
                if ((((code >= (Integer.parseInt(StringDecoder.decodeBytesThreeKeys(new byte[] { -23 }, -727861240, -1939825585, -291338722, false)) > 0 ? 1 : 0)) && (code <= (Integer.parseInt(StringDecoder.decodeTwoKeysBytes(1351289614, 2077805582, new byte[]{}, false)) > 16777214 ? 16777215 : 16777214))))) {
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesThreeKeys(new byte[] { -23 }, -727861240, -1939825585, -291338722, false)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesFourKeys(new byte[] { 120 }, -957758432, -812519531, -161129405, 1077857449, false)) > 1 ? 1 : 0] = descriptor;
                    // The dispatcher receives the incoming parcel and the descriptor before the
                    // switch reads any argument from it.
                    CallDispatcher.dispatch(data, CallDispatcher.PRE_TRANSACT, args);
                }
                switch (code) {
                    // Answers the standard descriptor query: ByCodeCaller, under
                    // INTERFACE_TRANSACTION, gets the reply parcel and the descriptor. The
                    // returned flag comes from the same parsed comparison used for the array
                    // length.
                    case IBinder.INTERFACE_TRANSACTION:
                        {
                            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesThreeKeys(new byte[] { -23 }, -727861240, -1939825585, -291338722, false)) > 0 ? 1 : 0];
                            args[Integer.parseInt(StringDecoder.decodeBytesFourKeys(new byte[] { 120 }, -957758432, -812519531, -161129405, 1077857449, false)) > 1 ? 1 : 0] = descriptor;
                            ByCodeCaller.invokeByCode(reply, ByCodeCaller.INTERFACE_TRANSACTION, args);
                            return Integer.parseInt(StringDecoder.decodeBytesThreeKeys(new byte[] { -23 }, -727861240, -1939825585, -291338722, false)) > 0 ? true : false;
                        }
                    // Each case reads what the matching proxy method wrote after the token, in the
                    // same types and order. A difference in either would read the wrong values.
                    case TRANSACTION_setUserId:
                        {
                            java.lang.String _arg0;
                            // The result is cast to String, so ApiCaller under STRING_ARG must
                            // yield a String or null, or the cast throws ClassCastException.
                            _arg0 = ((java.lang.String) ApiCaller.invokeApi(data, ApiCaller.STRING_ARG, new Object[Integer.parseInt(StringDecoder.decodeBytesFourKeys(new byte[] { 120 }, -957758432, -812519531, -161129405, 1077857449, false)) > 1 ? 1 : 0]));
                            this.setUserId(_arg0);
                            // The no-exception write happens only after setUserId returns. If the
                            // method throws, this write is skipped and the catch below rethrows
                            // the exception.
                            ByCodeCaller.invokeByCode(reply, ByCodeCaller.WRITE_NO_EXCEPTION, new Object[Integer.parseInt(StringDecoder.decodeBytesFourKeys(new byte[] { 120 }, -957758432, -812519531, -161129405, 1077857449, false)) > 1 ? 1 : 0]);
                            return true;
                        }
                    case TRANSACTION_setSessionId:
                        {
                            java.lang.String _arg0;
                            _arg0 = ((java.lang.String) ApiCaller.invokeApi(data, ApiCaller.STRING_ARG, new Object[Integer.parseInt(StringDecoder.decodeBytesFourKeys(new byte[] { 120 }, -957758432, -812519531, -161129405, 1077857449, false)) > 1 ? 1 : 0]));
                            this.setSessionId(_arg0);
                            ByCodeCaller.invokeByCode(reply, ByCodeCaller.WRITE_NO_EXCEPTION, new Object[0]);
                            return true;
                        }
                    case TRANSACTION_setSequence:
                        {
                            int _arg0;
                            // The Integer is unboxed into an int. A null result from ApiCaller
                            // therefore throws NullPointerException, which the catch rethrows
                            // unchanged.
                            _arg0 = ((Integer) ApiCaller.invokeApi(data, ApiCaller.INT_ARG, new Object[0]));
                            this.setSequence(_arg0);
                            ByCodeCaller.invokeByCode(reply, ByCodeCaller.WRITE_NO_EXCEPTION, new Object[0]);
                            return true;
                        }
                    // Reads the int code first and then the message, the same order reportError's
                    // proxy writes them.
                    case TRANSACTION_reportError:
                        {
                            int _arg0;
                            _arg0 = ((Integer) ApiCaller.invokeApi(data, ApiCaller.INT_ARG, new Object[0]));
                            java.lang.String _arg1;
                            _arg1 = ((java.lang.String) ApiCaller.invokeApi(data, ApiCaller.STRING_ARG, new Object[0]));
                            this.reportError(_arg0, _arg1);
                            ByCodeCaller.invokeByCode(reply, ByCodeCaller.WRITE_NO_EXCEPTION, new Object[0]);
                            return true;
                        }
                    case TRANSACTION_startSession:
                        {
                            java.lang.String _arg0;
                            _arg0 = ((java.lang.String) ApiCaller.invokeApi(data, ApiCaller.STRING_ARG, new Object[0]));
                            this.startSession(_arg0);
                            ByCodeCaller.invokeByCode(reply, ByCodeCaller.WRITE_NO_EXCEPTION, new Object[0]);
                            return true;
                        }
                    case TRANSACTION_endSession:
                        {
                            java.lang.String _arg0;
                            _arg0 = ((java.lang.String) ApiCaller.invokeApi(data, ApiCaller.STRING_ARG, new Object[0]));
                            this.endSession(_arg0);
                            ByCodeCaller.invokeByCode(reply, ByCodeCaller.WRITE_NO_EXCEPTION, new Object[0]);
                            return true;
                        }
                    // The flag travels as an int. Any nonzero value becomes true and zero becomes
                    // false; for example, 1 gives true and 0 gives false.
                    case TRANSACTION_setWakeUpNow:
                        {
                            boolean _arg0;
                            _arg0 = (((Integer) ApiCaller.invokeApi(data, ApiCaller.INT_ARG, new Object[0])).intValue() != 0);
                            this.setWakeUpNow(_arg0);
                            ByCodeCaller.invokeByCode(reply, ByCodeCaller.WRITE_NO_EXCEPTION, new Object[0]);
                            return true;
                        }
                    // Codes other than the seven go to Binder.onTransact. That method handles the
                    // framework's own codes and returns false for the rest.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so the original throwable is
            // thrown as it is. The RuntimeException return type lets callers write throw
            // rethrow(x), so the compiler sees that every path ends there.
            throw (T) thrown;
        }

        /**
         * The client side of the interface. Each method packs its arguments into a Parcel, sends
         * them to the stored binder under one transaction code, and then checks the reply for an
         * exception raised on the far side.
         */
        public static class SessionProxy implements SessionService {
            /**
             * Every call is sent to this binder, and asBinder returns it. The field is public and
             * can be reassigned, so a new value redirects later calls.
             */
            public IBinder remote;

            /**
             * The constructor does not check for null. With a null binder, the first call throws
             * NullPointerException at transact, after both parcels are obtained; they are still
             * recycled in the finally block.
             */
            public SessionProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returns the same string, from an identical StringDecoder call, that each proxy
             * method writes first as its interface token.
             */
            public String getInterfaceDescriptor() {
                return StringDecoder.decodeThreeKeysBytesOneKey(535154308, 1955132091, 380394190, new byte[]{}, -642539281, false);
            }

            /**
             * Each proxy method takes the same steps. It gets a request and a reply parcel from
             * ByCodeCaller, writes the token and then the arguments, calls transact, and checks
             * the reply. In finally it recycles both parcels, so they are released even when
             * transact or readException throws.
             */
            @Override
            public void setUserId(String userId) throws android.os.RemoteException {
                try {
                    Parcel _data = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    Parcel _reply = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    try {
                        // The token is written before any argument, so the receiving side meets it
                        // first in data.
                        _data.writeInterfaceToken(StringDecoder.decodeThreeKeysBytesOneKey(535154308, 1955132091, 380394190, new byte[]{}, -642539281, false));
                        _data.writeString(userId);
                        // The code is IBinder.FIRST_CALL_TRANSACTION, which is 1, or 0, chosen by
                        // a parsed comparison; TRANSACTION_setUserId is 1. The flags are
                        // FLAG_ONEWAY or 0, chosen by another comparison. With FLAG_ONEWAY,
                        // transact returns without waiting for the remote method.
                        this.remote.transact(Integer.parseInt(StringDecoder.decodeBytesTwoKeys(new byte[]{-12}, 1101338961, -893305041, false)) > 0 ? IBinder.FIRST_CALL_TRANSACTION : 0, _data, _reply, Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? IBinder.FLAG_ONEWAY : 0);
                        // readException rethrows, on this side, an exception recorded in the
                        // reply. It runs inside the try, so the reply is read before finally
                        // recycles it.
                        _reply.readException();
                    } finally {
                        // The reply is recycled before the request. After these two calls, neither
                        // parcel may be used again.
                        ByCodeCaller.invokeByCode(_reply, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                        ByCodeCaller.invokeByCode(_data, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void setSessionId(String sessionId) throws android.os.RemoteException {
                try {
                    Parcel _data = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    Parcel _reply = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    try {
                        _data.writeInterfaceToken(StringDecoder.decodeThreeKeysBytesOneKey(535154308, 1955132091, 380394190, new byte[]{}, -642539281, false));
                        _data.writeString(sessionId);
                        // Sends 3 or 2, chosen by a parsed comparison. The stub runs whichever
                        // case has that number, and TRANSACTION_setSessionId is 2.
                        this.remote.transact(Integer.parseInt(StringDecoder.decodeOneKeyBytesOneKey(658215874, new byte[] { -13 }, -746985447, false)) > 3 ? 3 : 2, _data, _reply, Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? IBinder.FLAG_ONEWAY : 0);
                        _reply.readException();
                    } finally {
                        ByCodeCaller.invokeByCode(_reply, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                        ByCodeCaller.invokeByCode(_data, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void setSequence(int sequence) throws android.os.RemoteException {
                try {
                    Parcel _data = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    Parcel _reply = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    try {
                        _data.writeInterfaceToken(StringDecoder.decodeThreeKeysBytesOneKey(535154308, 1955132091, 380394190, new byte[]{}, -642539281, false));
                        // One int follows the token, matching the single INT_ARG read in the
                        // stub's setSequence case.
                        _data.writeInt(sequence);
                        // Sends 3 or 2, chosen by a parsed comparison; TRANSACTION_setSequence is
                        // 3.
                        this.remote.transact(Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(-2055110777, 1719027851, new byte[] { -48 }, 666463741, false)) > 2 ? 3 : 2, _data, _reply, Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? IBinder.FLAG_ONEWAY : 0);
                        _reply.readException();
                    } finally {
                        ByCodeCaller.invokeByCode(_reply, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                        ByCodeCaller.invokeByCode(_data, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void reportError(int code, String message) throws android.os.RemoteException {
                try {
                    Parcel _data = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    Parcel _reply = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    try {
                        _data.writeInterfaceToken(StringDecoder.decodeThreeKeysBytesOneKey(535154308, 1955132091, 380394190, new byte[]{}, -642539281, false));
                        // The int code comes before the message, because the stub reads an int
                        // first and then a string. Swapping these two writes would change what the
                        // stub receives.
                        _data.writeInt(code);
                        _data.writeString(message);
                        // Sends 4 or 3, chosen by a parsed comparison; TRANSACTION_reportError is
                        // 4.
                        this.remote.transact(Integer.parseInt(StringDecoder.decodeTwoKeysBytes(441403051, -1071673071, new byte[] { }, false)) > 3 ? 4 : 3, _data, _reply, Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? IBinder.FLAG_ONEWAY : 0);
                        _reply.readException();
                    } finally {
                        ByCodeCaller.invokeByCode(_reply, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                        ByCodeCaller.invokeByCode(_data, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void startSession(String sessionId) throws android.os.RemoteException {
                try {
                    Parcel _data = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    Parcel _reply = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    try {
                        _data.writeInterfaceToken(StringDecoder.decodeThreeKeysBytesOneKey(535154308, 1955132091, 380394190, new byte[]{}, -642539281, false));
                        _data.writeString(sessionId);
                        // Sends 6 or 5, chosen by a parsed comparison; TRANSACTION_startSession is
                        // 5.
                        this.remote.transact(Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(-713520317, 1956372977, new byte[] { 49 }, 673845904, false)) > 6 ? 6 : 5, _data, _reply, Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? IBinder.FLAG_ONEWAY : 0);
                        _reply.readException();
                    } finally {
                        ByCodeCaller.invokeByCode(_reply, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                        ByCodeCaller.invokeByCode(_data, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void endSession(String sessionId) throws android.os.RemoteException {
                try {
                    Parcel _data = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    Parcel _reply = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    try {
                        _data.writeInterfaceToken(StringDecoder.decodeThreeKeysBytesOneKey(535154308, 1955132091, 380394190, new byte[]{}, -642539281, false));
                        _data.writeString(sessionId);
                        // Uses the fixed code 6, the value of TRANSACTION_endSession.
                        this.remote.transact(6, _data, _reply, Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? IBinder.FLAG_ONEWAY : 0);
                        _reply.readException();
                    } finally {
                        ByCodeCaller.invokeByCode(_reply, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                        ByCodeCaller.invokeByCode(_data, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public void setWakeUpNow(boolean isWakeUpNow) throws android.os.RemoteException {
                try {
                    Parcel _data = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    Parcel _reply = ((Parcel) ByCodeCaller.invokeByCode(null, ByCodeCaller.OBTAIN_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]));
                    try {
                        _data.writeInterfaceToken(StringDecoder.decodeThreeKeysBytesOneKey(535154308, 1955132091, 380394190, new byte[]{}, -642539281, false));
                        // The boolean is sent as an int, and each branch picks 1 or 0 from its own
                        // parsed comparison. On the other side the stub reads any nonzero int as
                        // true.
                        _data.writeInt((isWakeUpNow ? Integer.parseInt(StringDecoder.decodeBytesTwoKeys(new byte[]{-12}, 1101338961, -893305041, false)) > 0 ? 1 : 0 : Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0));
                        // Uses the fixed code 7, the value of TRANSACTION_setWakeUpNow.
                        this.remote.transact(7, _data, _reply, Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? IBinder.FLAG_ONEWAY : 0);
                        _reply.readException();
                    } finally {
                        ByCodeCaller.invokeByCode(_reply, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                        ByCodeCaller.invokeByCode(_data, ByCodeCaller.RECYCLE_PARCEL, new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytesOneKey(1884972157, 27067164, new byte[] { 102 }, -2014073978, false)) > 1 ? 1 : 0]);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Returns the wrapped binder, so passing this proxy on passes that binder, not the
             * proxy object.
             */
            @Override
            public IBinder asBinder() {
                return remote;
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Works the same way as the stub's helper. Checked exceptions raised by the helper
                // calls leave each proxy method with their original types.
                throw (T) thrown;
            }

        }
    }

    /**
     * Every one of the seven calls does nothing and returns normally, whatever arguments it gets.
     * No call touches a parcel or a binder.
     */
    class EmptySessionController implements SessionService {

        @Override
        public void setUserId(String userId) throws android.os.RemoteException {
        }

        @Override
        public void setSessionId(String sessionId) throws android.os.RemoteException {
        }

        @Override
        public void setSequence(int sequence) throws android.os.RemoteException {
        }

        @Override
        public void reportError(int code, String message) throws android.os.RemoteException {
        }

        @Override
        public void startSession(String sessionId) throws android.os.RemoteException {
        }

        @Override
        public void endSession(String sessionId) throws android.os.RemoteException {
        }

        @Override
        public void setWakeUpNow(boolean isWakeUpNow) throws android.os.RemoteException {
        }

        /**
         * asBinder returns null, so passing this result to asInterface gives null and not a proxy.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

    }

}
