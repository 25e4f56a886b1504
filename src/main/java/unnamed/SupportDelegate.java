package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The delegate course screens use unless they make their own (see BaseActivity.getSupportDelegate).
 */
public class SupportDelegate extends ActivityDelegate {

    public SupportDelegate(FbActivity activity) {
        super(activity);
    }
}
