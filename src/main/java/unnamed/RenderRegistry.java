package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.gwy.question.exercise.report.ReportRender;

import java.util.HashMap;
import java.util.Map;

/**
 * Which render shows which kind of report data: a render is made for the data's class, with the
 * screen, its owner and the parent its view goes into.
 */
public class RenderRegistry {

    private final Map<Class<?>, Class<? extends ReportRender>> renders = new HashMap<>();

    public void register(Class<?> dataClass, Class<? extends ReportRender> renderClass) {
        renders.put(dataClass, renderClass);
    }

    /** The data's view; null when no render is registered for it or the render shows nothing. */
    @SuppressWarnings("unchecked")
    public View render(Context context, LifecycleOwner owner, ViewGroup parent, Object data) {
        Class<? extends ReportRender> renderClass = renders.get(data.getClass());
        if (renderClass == null) {
            return null;
        }
        try {
            return renderClass.getConstructor(Context.class, LifecycleOwner.class, ViewGroup.class)
                    .newInstance(context, owner, parent).render(data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
