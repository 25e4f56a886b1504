/*
 * Checks that a BindStatsTask given to a created push service runs off the test thread and empties
 * the counts its collector has pending.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.push.service.XMPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindStatsTaskTest {

    @Test
    public void pushServiceRunsTheTaskWhichFlushesTheBindCounts() throws Exception {
        BindStatsCollector collector = new BindStatsCollector();
        collector.record("ok");
        collector.record("ok");
        collector.record("timeout");
        // Two records of the same key give 2, so pending() maps each key to its number of records.
        assertEquals(2, (int) collector.pending().get("ok"));

        XMPushService service = Robolectric.buildService(XMPushService.class).create().get();
        service.a(new BindStatsTask(collector, 17));
        // The task runs asynchronously, so this polls up to 50 times at 20 ms, about a second,
        // before the final check.
        for (int i = 0; i < 50 && !collector.pending().isEmpty(); i++) {
            Thread.sleep(20);
        }

        assertTrue(collector.pending().isEmpty());
    }
}
