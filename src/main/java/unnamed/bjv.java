package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * A pull-to-refresh handler in the shrunk names the list fragments use: a answers whether the
 * content may be pulled, a_ starts the refresh.
 */
public abstract class bjv implements PtrHandler {

    public abstract boolean a(PtrFrameLayout frame, View content, View header);

    public abstract void a_();

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return a(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        a_();
    }
}
