package unnamed;

import com.vallenix.truman.ui.bar.BackAndFinishBar;

/**
 * Hears a bar's back control only: onClick returns true when it handled the click.
 */
public abstract class BackBarDelegate extends BackAndFinishBar.Delegate {

    public abstract boolean onClick();

    @Override
    public boolean onBackClick() {
        return onClick();
    }
}
