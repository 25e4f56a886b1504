package unnamed;

import com.vallenix.truman.ui.bar.BackAndFinishBar;

/**
 * Hears a bar's left control: onLeftClick returns true when it handled the click.
 */
public abstract class ClickHandler extends BackAndFinishBar.Delegate {

    public abstract boolean onLeftClick();

    @Override
    public boolean onBackClick() {
        return onLeftClick();
    }
}
