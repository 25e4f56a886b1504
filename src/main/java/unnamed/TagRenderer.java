/*
 * Rebuilds the container's children on every call: it clears them first, then inflates one tag
 * label per comma-separated piece and attaches the labels in order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainLayoutTagBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.TrainItemBean;

/**
 * Shows a training course's tags (its comma-separated "tags") as one small label each.
 */
public final class TagRenderer {

    public static void render(LinearLayout container, TrainItemBean item, int backgroundRes, int textColorRes) {
        // Clearing first keeps a recycled container from showing the tags of a previous item; a
        // null or blank tag string leaves the container empty.
        container.removeAllViews();
        if (item.tags == null || item.tags.trim().isEmpty()) {
            return;
        }
        // Example: "Math, Logic" gives two labels, "Math" and "Logic", each trimmed and given the
        // same background and text colour.
        for (String tag : item.tags.split(",")) {
            ZjtrainLayoutTagBinding binding = ZjtrainLayoutTagBinding.inflate(LayoutInflater.from(container.getContext()),
                    container, true);
            binding.getRoot().setText(tag.trim());
            binding.getRoot().setBackgroundResource(backgroundRes);
            binding.getRoot().setTextColor(ContextCompat.getColor(container.getContext(), textColorRes));
        }
    }
}
