/*
 * Builds a UbbView for rich-text content that is escaped once at construction. createView creates
 * the view, applies the optional mark processor, attaches the scroll view and an image processor,
 * then calls renderUbb. renderUbb parses the content, recolours default dark text through the
 * recursive replaceColors, and hands the document to the view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.essay.module.R;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

public class UbbContentViewProvider extends UbbRenderer {

    public final Context context;
    public final ViewGroup scrollView;
    public final String content;
    public final UbbMarkProcessor markProcessor;


    public UbbContentViewProvider(Context context, ViewGroup scrollView, String content, UbbMarkProcessor markProcessor) {
        this.context = context;
        this.scrollView = scrollView;
        // Escaping happens here, so renderUbb always receives the escaped text.
        this.content = StringEscaper.escape(content);
        this.markProcessor = markProcessor;
    }

    // 将纯黑和 #333333 替换为主题深色
    public static void replaceDefaultColors(List<UbbNode> nodes, Resources resources) {
        replaceColors(nodes, value -> {
            // Colours are compared as full ARGB values, so only opaque black and #333333 match;
            // 0x80000000, for example, is kept.
            if (value == 0xFF000000 || value == 0xFF333333) {
                return resources.getColor(R.color.fb_dark);
            }
            return value;
        });
    }

    public static void replaceColors(List<UbbNode> nodes, Mapper<Integer, Integer> colorMapper) {
        // A null or empty list returns at once, which also ends the recursion at leaf containers.
        if (EmptyChecker.isEmpty(nodes)) {
            return;
        }
        for (UbbNode node : nodes) {
            // Containers are walked depth-first; nodes that are neither containers nor colour
            // nodes are left unchanged.
            if (node instanceof UbbContainerNode) {
                replaceColors(((UbbContainerNode) node).getChildren(), colorMapper);
            } else if (node instanceof UbbColorNode) {
                UbbColorAttr colorAttr = ((UbbColorNode) node).getColorAttr();
                if (colorAttr != null) {
                    // The attribute is changed in place, so the caller's parsed document carries
                    // the new colours.
                    colorAttr.setColor(colorMapper.apply(colorAttr.getColor()));
                }
            }
        }
    }

    public static void renderUbb(UbbView ubbView, String content) {
        UbbDocument doc = new UbbParser().parse(content);
        // Recolouring must happen before setUbb, or the view would render the original colours.
        replaceDefaultColors(doc.getNodes(), ubbView.getResources());
        ubbView.setUbb(doc, new UbbViewUpdater(ubbView));
    }

    @Override
    public View createView() {
        UbbView ubbView = UbbViewFactory.create(context);
        if (markProcessor != null) {
            // The mark processor runs before the scroll view is attached and the content is set.
            markProcessor.process(ubbView);
        }
        ubbView.setScrollView(scrollView);
        ubbView.setImageProcessor(new ImageProcessor("shenlun"));
        renderUbb(ubbView, content);
        return ubbView;
    }
}
