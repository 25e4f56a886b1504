/*
 * Adapts a public list of maps to grid cells: getView reads each map's image URL, type and count
 * or applied flag, and fills a recycled or new cell. Award cells (type 2) get a click that opens
 * the claim page; every other cell shows a count, or nothing while its map is empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.uni.lotterycard.LotterycardApplyActivity;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cards of a postcard grid, one map per card ("lottery_card_type" 1 postcard with "count",
 * 2 award with "applied" and "url"; "image_compressed_url"). An empty map is a card still
 * loading. Tapping an award opens its claim page.
 */
public class PostcardGridAdapter extends BaseAdapter {
    private final Context context;
    private final Activity activity;
    public List<Map<String, Object>> items = new ArrayList<>();

    public PostcardGridAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Replaces the card at an existing index, so items must already hold that many entries;
     * List.set throws otherwise.
     */
    public void setItem(Map<String, Object> item, int index) {
        items.set(index, item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.lotterycard_grid_item, parent, false);
        final Map<String, Object> item = items.get(position);
        ImageView image = view.findViewById(R.id.postcard_image);
        TextView label = view.findViewById(R.id.postcard_label);
        Object url = item.get("image_compressed_url");
        // A missing URL sets a null bitmap, which clears any image left in a recycled cell.
        image.setImageBitmap(url == null ? null : ImageLoader.getInstance().loadBitmap((String) url, 0));
        Object type = item.get("lottery_card_type");
        // Only an Integer 2 matches; a Long or String 2 falls through to the postcard branch.
        if (Integer.valueOf(2).equals(type)) {
            label.setText(Boolean.TRUE.equals(item.get("applied")) ? R.string.lotterycard_applied : R.string.lotterycard_apply);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The award id is cast to Integer, so the map must hold it as an Integer or
                    // null.
                    activity.startActivity(new Intent(activity, LotterycardApplyActivity.class)
                            .putExtra("url", (String) item.get("url"))
                            .putExtra("lottery_card_type", 2)
                            .putExtra("lottery_card_award_id", (Integer) item.get("lottery_card_award_id")));
                }
            });
        } else {
            // A count of 3 shows "x3"; an empty loading map shows a blank label.
            label.setText(item.isEmpty() ? "" : "x" + item.get("count"));
            // Clears a click listener a recycled award cell may still carry.
            view.setOnClickListener(null);
        }
        return view;
    }
}
