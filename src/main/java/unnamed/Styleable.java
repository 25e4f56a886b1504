/*
 * Re-exports five custom-view attribute arrays of the generated R class as static fields, each
 * holding the attribute ids of one styleable.
 */
package unnamed;

import com.vallenix.android.zhaojiao.R;

/**
 * The attribute sets of the app's custom views.
 */
public class Styleable {
    public static final int[] TitleBar = R.styleable.TitleBar;
    public static final int[] ProfileItem = R.styleable.ProfileItem;
    public static final int[] ReportImageAxis = R.styleable.ReportImageAxis;
    public static final int[] RichInputCell = R.styleable.RichInputCell;
    public static final int[] BarItem = R.styleable.BarItem;
}
