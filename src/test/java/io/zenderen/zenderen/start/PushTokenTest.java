/*
 * A single launcher start for a logged-in member must leave the member's first device on the
 * server holding the same token that FirebaseMessaging reports on the device.
 */
package io.zenderen.zenderen.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** On the first start of a day the logged-in device sends its push token to the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void pushTokenReachesTheMembersDevice() {
        Store store = StartState.fresh();
        StartState.loggedIn(store, "fan@example.com");
        StartState.guideSeen();
        // Clearing the stored token first ensures the later match can only come from this start
        // sending it.
        store.memberByEmail("fan@example.com").devices.get(0).pushToken = "";

        StartState.launch(new Intent());

        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, store.memberByEmail("fan@example.com").devices.get(0).pushToken);
    }
}
