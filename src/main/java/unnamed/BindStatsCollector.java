package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts the push channel's bind results by outcome until a flush (run by {@link BindStatsTask})
 * logs them and starts the counts afresh.
 */
public class BindStatsCollector {

    private final Map<String, Integer> counts = new LinkedHashMap<>();

    public synchronized void record(String outcome) {
        Integer count = counts.get(outcome);
        counts.put(outcome, count == null ? 1 : count + 1);
    }

    public synchronized Map<String, Integer> pending() {
        return new LinkedHashMap<>(counts);
    }

    public static void flush(BindStatsCollector collector) {
        synchronized (collector) {
            if (collector.counts.isEmpty()) {
                return;
            }
            Logger.log("BindStats", String.valueOf(collector.counts));
            collector.counts.clear();
        }
    }
}
