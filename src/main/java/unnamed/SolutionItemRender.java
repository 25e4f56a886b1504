package unnamed;

import android.view.View;

/**
 * One block of a solution page. Its view is made on the first {@link #getView()}; null shows
 * nothing. A block that loads its data later shows or hides itself, and the block around it.
 */
public abstract class SolutionItemRender {

    public interface ViewInitializer {
        void init(View view);
    }

    private ViewInitializer viewInitializer;
    private View view;
    private boolean created;
    /** The block that holds this one, shown and hidden with it. */
    private SolutionItemRender holder;

    public void setHolder(SolutionItemRender holder) {
        this.holder = holder;
    }

    public void setViewInitializer(ViewInitializer viewInitializer) {
        this.viewInitializer = viewInitializer;
    }

    public View getView() {
        if (!created) {
            created = true;
            view = createView();
            if (view != null && viewInitializer != null) {
                viewInitializer.init(view);
            }
        }
        return view;
    }

    protected abstract View createView();

    /** Shows or hides this block and the one that holds it. */
    protected void setShown(boolean shown) {
        View v = getView();
        if (v != null) {
            v.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        if (holder != null) {
            holder.setShown(shown);
        }
    }
}
