/*
 * Robolectric tests of the result receiver pair. One test feeds a hand-built binder transaction to
 * IResultReceiver.Stub and records what onReceiveResult gets. The other writes a ResultReceiver to
 * a parcel and reads it back in the same process.
 */
package resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    /**
     * JUnit builds a fresh instance for each test, so each test starts with an empty list.
     */
    private final List<Object> received = new ArrayList<>();

    @Test
    public void transactionDeliversCodeAndBundleToOnReceiveResult() throws Exception {
        IResultReceiver.Stub stub = new IResultReceiver.Stub() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                received.add(resultCode);
                received.add(resultData.getString("key"));
            }
        };
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        // After the token come the result code 7 and then 1, the non-null marker that precedes a
        // Bundle argument.
        data.writeInt(7);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // Rewinding lets the stub read the parcel from its start.
        data.setDataPosition(0);

        assertTrue(stub.transact(IBinder.FIRST_CALL_TRANSACTION, data, Parcel.obtain(), 0));
        assertEquals(List.of(7, "value"), received);
    }

    @Test
    public void receiverReadBackInProcessReachesTheOriginal() {
        ResultReceiver original = new ResultReceiver(Parcel.obtain()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                received.add(resultCode);
            }
        };
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        // The receiver read back in the same process calls the original's onReceiveResult
        // directly.
        ResultReceiver.CREATOR.createFromParcel(parcel).receiver.onReceiveResult(3, null);
        assertEquals(List.of(3), received);
    }
}
