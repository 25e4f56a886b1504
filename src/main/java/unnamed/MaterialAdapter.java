/*
 * Feeds a RecyclerView a header row at position 0 and then one row per theme, so each theme's
 * adapter position is its list index plus one. Callers fill the public fields home, themes, vip
 * and itemClickListener. onBindViewHolder reads them when it binds, so a change shows only after
 * the rows are bound again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zjmaterial.ui.home.bean.MaterialHomeBean;

import java.util.List;

/**
 * The writing material home: a header with the home's title and its member entry (its tap goes to
 * itemClickListener), then one row per theme.
 */
public class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String tikuPrefix;
    public final int type;
    public MaterialHomeBean home;
    public List<MaterialHomeBean.Theme> themes;
    public boolean vip;
    public View.OnClickListener itemClickListener;

    public MaterialAdapter(String tikuPrefix, int type) {
        this.tikuPrefix = tikuPrefix;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 is a theme row; onCreateViewHolder picks the layout by
        // this value.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The header always counts, so a null or empty themes list still gives one row.
        return 1 + (themes == null ? 0 : themes.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.zjhome_material_header : R.layout.zjhome_material_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView title = holder.itemView.findViewById(R.id.zjhome_material_title);
        TextView info = holder.itemView.findViewById(R.id.zjhome_material_info);
        if (position == 0) {
            title.setText(home == null ? "" : home.title);
            // The header's info text depends on vip, and it carries the member-entry click
            // listener.
            info.setText(vip ? R.string.zjhome_material_member : R.string.zjhome_material_join);
            info.setOnClickListener(itemClickListener);
            return;
        }
        // Position 1 maps to theme index 0. Theme rows exist only when themes was non-null at
        // count time.
        MaterialHomeBean.Theme theme = themes.get(position - 1);
        title.setText(theme.title);
        info.setText(info.getContext().getString(R.string.zjhome_material_articles, theme.articleCount));
    }
}
