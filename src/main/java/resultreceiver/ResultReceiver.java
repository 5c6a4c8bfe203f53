/*
 * Makes a result callback Parcelable so it can be passed through a Parcel and invoked from the
 * receiving side. Writing creates a BinderReceiver on first use and sends its binder; reading
 * wraps the received binder with IResultReceiver.Stub.asInterface. Calls that arrive on a
 * BinderReceiver are routed to onReceiveResult, which subclasses override.
 */
package resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    /**
     * This is final and null, so BinderReceiver never posts and calls onReceiveResult directly on
     * the thread that delivered the transaction.
     */
    final Handler handler = null;
    IResultReceiver receiver;

    /*package*/ ResultReceiver(Parcel in) {
        // In the same process, asInterface returns the local Stub; for a binder from another
        // process it returns a Proxy.
        receiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    protected void onReceiveResult(
            int resultCode,
            Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
            Parcel out,
            int flags) {
        // The lock makes concurrent writes share one BinderReceiver, so the Parcel always carries
        // the same binder.
        synchronized (this) {
            if (receiver == null) {
                receiver = new BinderReceiver();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    class BinderReceiver extends IResultReceiver.Stub {
        public void onReceiveResult(
                int resultCode,
                Bundle resultData) {
            Handler handler = ResultReceiver.this.handler;
            if (handler != null) {
                handler.post(new ReceiveRunnable(resultCode, resultData));
            } else {
                ResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    /**
     * This carries a result to onReceiveResult when posted to a Handler, and it is created only
     * when a handler is present.
     */
    class ReceiveRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ReceiveRunnable(
                int resultCode,
                Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        public void run() {
            ResultReceiver.this.onReceiveResult(resultCode, resultData);
        }
    }
}
