/*
 * Declares a one-method binder interface for sending a result code and a Bundle, with Stub as the
 * receiving side. Stub registers itself under a descriptor string, so asInterface returns the
 * local object when the binder belongs to the same process and wraps any other binder in Proxy. An
 * incoming call is checked against that descriptor; then its int code and optional Bundle are read
 * in order and passed to onReceiveResult.
 */
package resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    public abstract void onReceiveResult(
            int resultCode,
            Bundle resultData);

    public static class ParcelHelper {
        private static <T> T readParcelable(
                Parcel source,
                Parcelable.Creator<T> creator) {
            // An int flag comes before the object: 0 means null and nothing more is read, and any
            // other value means the creator reads the object next.
            int hasPtr = source.readInt();
            if (hasPtr != 0) {
                return creator.createFromParcel(source);
            }
            return null;
        }
    }

    public static abstract class Stub extends Binder implements IResultReceiver {
        private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
        static final int TRANSACTION_onReceiveResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IResultReceiver) {
                return (IResultReceiver) iin;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(
                int code,
                Parcel data,
                Parcel reply,
                int flags) throws RemoteException {
            // For call codes, enforceInterface throws SecurityException if the sender wrote a
            // different interface token.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION asks only for the descriptor, so the reply is written here and
            // the switch is never reached.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onReceiveResult: {
                    // Fields are read in the order they were written: the int first, then the
                    // flagged Bundle.
                    int resultCode = data.readInt();
                    Bundle resultData = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    this.onReceiveResult(resultCode, resultData);
                    return true;
                }
            }
            // Any code not handled above falls back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IResultReceiver {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onReceiveResult(
                    int resultCode,
                    Bundle resultData) {
            }
        }
    }
}
