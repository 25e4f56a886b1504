/*
 * Wraps a BindStatsCollector in a push-service task that carries a fixed description string and,
 * when run, passes the collector to BindStatsCollector.flush.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class BindStatsTask extends XMPushService.j {
    public final BindStatsCollector collector;

    public BindStatsTask(BindStatsCollector collector, int id) {
        super(id);
        this.collector = collector;
    }

    @Override
    public String a_5() {
        return "Handling bind stats";
    }

    @Override
    public void a() {
        BindStatsCollector.flush(collector);
    }
}
