package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;

import java.util.function.BooleanSupplier;

/**
 * The episode's extra functions in the top bar's room for them; opening one shows the bars.
 */
public class ExternalFuncComponent implements OrientationListener {
    private final LinearLayout container;
    private final BooleanSupplier onOpen;

    public ExternalFuncComponent(FbActivity activity, Episode episode, LinearLayout container, ViewGroup overlay,
                                 BooleanSupplier onOpen) {
        this.container = container;
        this.onOpen = onOpen;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
