package unnamed;

import com.vallenix.android.uni.data.sikao.Tip;

/**
 * The data cards' data kept while the app runs: the tip last fetched. init makes the stores once.
 */
public class SikaoDataManager {
    private static TipData tipData;

    public static synchronized void init() {
        if (tipData == null) {
            tipData = new TipData();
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
