package unnamed;

import com.vallenix.android.uni.data.sikao.Law;
import com.vallenix.android.uni.data.sikao.Tip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data cards' data kept while the app runs: the tip last fetched and the laws of each course.
 * init makes the stores once.
 */
public class SikaoDataManager {
    private static TipData tipData;
    private static LawData lawData;

    public static synchronized void init() {
        if (tipData == null) {
            tipData = new TipData();
            lawData = new LawData();
        }
    }

    public static LawData getLawData() {
        return lawData;
    }

    public static class LawData {
        public final LawCache lawCache = new LawCache();
    }

    /**
     * Laws by course and id.
     */
    public static class LawCache {
        private final Map<Integer, Map<Integer, Law>> byCourse = new HashMap<>();

        public synchronized void set(int courseId, List<Law> laws) {
            Map<Integer, Law> known = byCourse.computeIfAbsent(courseId, id -> new HashMap<>());
            for (Law law : laws) {
                if (law != null) {
                    known.put(law.getId(), law);
                }
            }
        }

        /**
         * The cached laws among ids, in no particular order.
         */
        public synchronized List<Law> getWithoutPermute(int courseId, int[] ids) {
            List<Law> laws = new ArrayList<>();
            Map<Integer, Law> known = byCourse.get(courseId);
            for (int id : ids) {
                if (known != null && known.containsKey(id)) {
                    laws.add(known.get(id));
                }
            }
            return laws;
        }
    }

    public static TipData getTipData() {
        return tipData;
    }

    public static class TipData {
        private Tip tip;

        public synchronized void saveTip(Tip tip) {
            this.tip = tip;
        }

        public synchronized Tip getTip() {
            return tip;
        }
    }
}
