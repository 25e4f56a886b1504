/*
 * Feeds OptionAdapter the data list the caller fills, the value of each TargetType as its shown
 * name, and whatever click listener is set when it is asked.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.zhaojiao.common.user.TargetType;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam directions to choose from.
 */
public class TargetTypeAdapter extends OptionAdapter<TargetType> {

    public final List<TargetType> data = new ArrayList<>();
    /**
     * May stay null until the caller sets it; it is read each time listener() is called, so a
     * later assignment takes effect.
     */
    public ItemClickListener<TargetType> onItemClickListener;

    public TargetTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected List<TargetType> items() {
        return data;
    }

    @Override
    protected String nameOf(TargetType item) {
        return item.value;
    }

    @Override
    protected ItemClickListener<TargetType> listener() {
        return onItemClickListener;
    }
}
