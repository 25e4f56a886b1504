/*
 * Binds TrainItemBean rows into one shared row layout and chooses which views show by type: type 1
 * shows tags and the learner count, and every other type shows the purchase date. Callers fill the
 * public items list directly. A tap on any row routes to the course detail page for that row's id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjtrain.R;
import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainItemHomeListBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.TrainItemBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The training courses of the home page (type 1: name, tags and number of learners) or of the
 * user's bought courses (type 2: name and purchase date). A tap opens the course's detail.
 */
public class TrainListAdapter extends RecyclerView.Adapter<TrainListAdapter.Holder> {

    /**
     * Filled directly by callers; this adapter never calls a notify method itself when the list
     * changes.
     */
    public final List<TrainItemBean> items = new ArrayList<>();
    public final int type;

    public TrainListAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ZjtrainItemHomeListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TrainItemBean item = items.get(position);
        ZjtrainItemHomeListBinding binding = holder.binding;
        binding.trainName.setText(item.title);
        binding.trainNameSimple.setText(item.brief);
        boolean home = type == 1;
        binding.tagGroup.setVisibility(home ? View.VISIBLE : View.GONE);
        binding.studyNum.setVisibility(home ? View.VISIBLE : View.GONE);
        binding.date.setVisibility(home ? View.GONE : View.VISIBLE);
        if (home) {
            TagRenderer.render(binding.tagGroup, item, R.drawable.zjtrain_bg_round_da5702, R.color.white_default);
            // A sellNumber of 1200 gives "1200人已学".
            binding.studyNum.setText(String.format(Locale.CHINA, "%d人已学", item.sellNumber));
        } else {
            // tradeTime is read as epoch milliseconds and shown as yyyy.MM.dd in the device's
            // default time zone.
            binding.date.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(item.tradeTime)));
        }
        // The listener captures this bind's item, so a recycled holder routes to the course it
        // currently shows.
        binding.getRoot().setOnClickListener(v -> Router.getInstance().open(v.getContext(), "/zjtrain/detail/" + item.id));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding reuses the inflated views without looking them up again.
         */
        final ZjtrainItemHomeListBinding binding;

        Holder(ZjtrainItemHomeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
