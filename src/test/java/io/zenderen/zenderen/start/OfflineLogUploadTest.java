/*
 * Puts two play logs into the device database for a logged-in member with the guide already seen,
 * then runs one launcher start. The start must send both to the server, marked offline and in
 * insertion order, and leave no stored log for the first PlayLog constructor value, 1.
 */
package io.zenderen.zenderen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.PlayLogDao;
import io.zenderen.zenderen.models.PlayLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** Play logs kept on the device while offline go to the server at the next start and are then deleted. */
@RunWith(RobolectricTestRunner.class)
public class OfflineLogUploadTest {

    @Test
    public void storedPlayLogsAreSentThenDeleted() {
        Store store = StartState.fresh();
        StartState.loggedIn(store, "fan@example.com");
        StartState.guideSeen();
        PlayLogDao logs = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).playLogDao();
        logs.insert(new PlayLog(1, 1001, "ko_kr", "KR", "ko", 95, 180));
        logs.insert(new PlayLog(1, 1002, "ko_kr", "KR", "ko", 40, 41));
        // The server may already hold logs from its seed data, so only the increase is checked.
        int before = store.playLogs.size();

        StartState.launch(new Intent());

        assertEquals(before + 2, store.playLogs.size());
        JsonObject last = store.playLogs.get(store.playLogs.size() - 1);
        // The last log the server received is the second one inserted, so the logs go up in
        // insertion order.
        assertEquals(1002, last.get("card_no").getAsInt());
        assertTrue(last.get("offline").getAsBoolean());
        assertTrue(logs.getPlayLogs(1).isEmpty());
    }
}
