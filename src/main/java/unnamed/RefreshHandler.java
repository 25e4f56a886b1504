package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * A pull-to-refresh handler in the app's own names: canRefresh answers whether the content may be
 * pulled, onRefresh starts the refresh.
 */
public interface RefreshHandler extends PtrHandler {
    boolean canRefresh(PtrFrameLayout frame, View content, View header);

    void onRefresh();

    @Override
    default boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canRefresh(frame, content, header);
    }

    @Override
    default void onRefreshBegin(PtrFrameLayout frame) {
        onRefresh();
    }
}
