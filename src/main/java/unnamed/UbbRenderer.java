package unnamed;

import android.view.View;

/** A solution block whose view is one container it builds itself. */
public abstract class UbbRenderer extends SolutionItemRender {

    public abstract View getContainer();

    @Override
    protected View createView() {
        return getContainer();
    }
}
