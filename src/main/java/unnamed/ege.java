package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The refresh layout as its listeners see it, under its short name.
 */
public interface ege extends RefreshLayout {
}
