package unnamed;

import com.vallenix.android.uni.data.sikao.Law;

import java.util.Comparator;

/**
 * Laws in the order of their ids.
 */
public class LawComparator implements Comparator<Law> {
    @Override
    public int compare(Law a, Law b) {
        return Integer.compare(a.getId(), b.getId());
    }
}
