/*
 * A RecyclerView adapter over the public items list and type. Each row shows the chapter's number,
 * counted from 1, and its name, and a tap opens /mandarin/syllable/<chapter id>/<type>. Callers
 * set items and type directly. Because the click lambda reads the type field, the type used is the
 * one current at tap time, not at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.mandarin.R;
import com.vallenix.android.mandarin.databinding.MandarinItemIntroduceBinding;
import com.vallenix.android.mandarin.ui.introduce.data.ChapterData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters of a course, numbered from 1; a row opens its chapter's syllable practice with the
 * course's type.
 */
public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ChapterData> items = new ArrayList<>();
    public int type;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MandarinItemIntroduceBinding binding = MandarinItemIntroduceBinding.bind(holder.itemView);
        ChapterData chapter = items.get(position);
        // Position 0 shows "1", so the numbers follow list order, not any field of the chapter.
        binding.orderView.setText(String.valueOf(position + 1));
        binding.nameView.setText(chapter.name);
        holder.itemView.setOnClickListener(view -> {
            // For chapter id 12 and type 2, the path is /mandarin/syllable/12/2. trackViewOnClick
            // then records the tap with the Sensors analytics SDK.
            Router.getInstance().open(view.getContext(), "/mandarin/syllable/" + chapter.id + "/" + type);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout. The holder is an empty anonymous subclass because
        // onBindViewHolder looks the views up again with bind each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mandarin_item_introduce, parent, false)) {
        };
    }
}
