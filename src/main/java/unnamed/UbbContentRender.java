package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;

/** A UBB text of a solution, with the user's marks when a mark processor is given. */
public class UbbContentRender extends SolutionItemRender {
    private final Activity activity;
    private final String ubb;
    private final UbbMarkProcessor markProcessor;
    /** The scrolling page the text is shown in. */
    public final ViewGroup scrollParent;

    public UbbContentRender(Activity activity, String ubb, UbbMarkProcessor markProcessor, ViewGroup scrollParent) {
        this.activity = activity;
        this.ubb = ubb;
        this.markProcessor = markProcessor;
        this.scrollParent = scrollParent;
    }

    @Override
    protected View createView() {
        UbbView view = new UbbView(activity);
        view.setTextSize(16);
        view.setTextColor(0xFF3C464F);
        view.setLineSpacing(0, 1.3f);
        view.setUbb(ubb);
        if (markProcessor != null) {
            markProcessor.attach(view);
        }
        return view;
    }
}
