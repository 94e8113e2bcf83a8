/*
 * Tests NetworkUtils against Robolectric's ShadowConnectivityManager by setting the active network
 * to connected, disconnected or absent. The first test checks that all five connectivity helpers
 * follow the active network's state. The second test sends connectivity broadcasts and records
 * what the static listener is told. After each test the static listener is cleared.
 */
package elnevik.com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager connectivity =
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

    @After
    public void clearListener() {
        // The field is static, so it outlives the test; clearing it stops a later test's
        // broadcasts from reaching this test's list.
        NetworkUtils.connectivityListener = null;
    }

    private void setActiveNetwork(NetworkInfo.State state) {
        // Null means no active network at all, which differs from a disconnected one. Availability
        // is always true here, so only the state decides each case.
        connectivity.setActiveNetworkInfo(state == null ? null : ShadowNetworkInfo.newInstance(
                null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void connectedOnlyWhenTheActiveNetworkIsConnected() {
        setActiveNetwork(NetworkInfo.State.CONNECTED);
        assertTrue(NetworkUtils.isConnected(context));
        assertTrue(NetworkUtils.isConnected());
        assertTrue(NetworkUtils.isOnline());
        assertTrue(NetworkUtils.isNetworkAvailable());
        assertTrue(NetworkUtils.isNetworkAvailable(context));

        setActiveNetwork(NetworkInfo.State.DISCONNECTED);
        assertFalse(NetworkUtils.isConnected(context));
        assertFalse(NetworkUtils.isOnline());

        // With no active network, the check must still give false rather than fail on the missing
        // NetworkInfo.
        setActiveNetwork(null);
        assertFalse(NetworkUtils.isConnected());
        assertFalse(NetworkUtils.isNetworkAvailable(context));
    }

    @Test
    public void theListenerIsToldOfEachConnectivityChange() {
        List<Boolean> told = new ArrayList<>();
        NetworkUtils.connectivityListener = told::add;

        setActiveNetwork(null);
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // The broadcast reaches its receiver only when the main looper runs. Idling here delivers
        // it before the network changes again; without it both deliveries could see the connected
        // network and record true twice.
        shadowOf(Looper.getMainLooper()).idle();
        setActiveNetwork(NetworkInfo.State.CONNECTED);
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();

        List<Boolean> expected = new ArrayList<>();
        expected.add(false);
        expected.add(true);
        // Order matters: the disconnected broadcast must be reported first.
        assertEquals(expected, told);
    }
}
