/*
 * RecyclerView adapter that shows home practice types from a public list, using a single kind of
 * view holder. Each holder keeps the item it was last bound to. Its click handler uses that item
 * to open the type's introduction page and record a tracking event.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.mandarin.R;
import com.vallenix.android.mandarin.databinding.MandarinItemHometypeBinding;
import com.vallenix.android.mandarin.ui.home.data.HomeTypeData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callers fill or replace this list directly, and the adapter itself never notifies of
     * changes.
     */
    public List<HomeTypeData> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeTypeViewHolder) {
            ((HomeTypeViewHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeTypeViewHolder(parent);
    }

    public class HomeTypeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after the super constructor, so itemView is already inflated when
         * the binding is created.
         */
        public MandarinItemHometypeBinding binding = MandarinItemHometypeBinding.bind(itemView);

        public HomeTypeData homeType;

        public HomeTypeViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.mandarin_item_hometype, parent, false));
            // The listener reads homeType when the view is clicked, not when the listener is
            // created, so it follows whatever item was bound last. A click before any bind would
            // find homeType null.
            itemView.setOnClickListener(view -> {
                Router.getInstance().open(parent.getContext(), "/mandarin/introduce/" + homeType.id);
                StatsTracker.getInstance()
                        .put("tc_practicetype", homeType.type)
                        .track("tc_home_mandarin_test");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public void bind(HomeTypeData homeType) {
            this.homeType = homeType;

            binding.typeNameView.setText(homeType.name);
            // Example: chapterNumber 5 and cardNumber 40 display as "5节共40个".
            binding.typeNumView.setText(homeType.chapterNumber + "节共" + homeType.cardNumber + "个");
            ImageLoader.with(binding.typeIconView)
                    .load(homeType.img)
                    .into(binding.typeIconView);
        }
    }
}
