/*
 * Shows e-books in a RecyclerView with one header row in front: position 0 shows the name passed
 * to setConcreteCategoryName, and position n shows items[n - 1]. Callers fill the public items
 * list directly; this class does not announce changes to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zjhome.databinding.ZjhomeItemEbookHeaderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-books of a category: its name as a header row (view type 1), then a cell a book with its
 * cover, title and author.
 */
public class EbookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<EBookItemBean> items = new ArrayList<>();
    private List<Integer> requiredMemberTypes = new ArrayList<>();
    private int parentMemberType;
    private String concreteCategoryName;

    public void setRequiredMemberTypes(List<Integer> requiredMemberTypes) {
        this.requiredMemberTypes = requiredMemberTypes;
    }

    public void setParentMemberType(int parentMemberType) {
        this.parentMemberType = parentMemberType;
    }

    public void setConcreteCategoryName(String concreteCategoryName) {
        this.concreteCategoryName = concreteCategoryName;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets view type 1; every book row gets 0.
        return position == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty list still shows the header, and three books
        // give four rows.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header is inflated through its view binding; book cells come from the plain layout
        // resource.
        View view = viewType == 1
                ? ZjhomeItemEbookHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.zjhome_ebook_item, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. The cell's
        // views are looked up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The header view is bound again on each call, so a later category name shows after
            // the next bind.
            ZjhomeItemEbookHeaderBinding.bind(holder.itemView).listHeader.title.setText(concreteCategoryName);
            return;
        }
        // Shifts past the header: position 1 reads items[0], position 3 reads items[2].
        EBookItemBean book = items.get(position - 1);
        ((TextView) holder.itemView.findViewById(R.id.zjhome_ebook_title)).setText(book.title);
        ((TextView) holder.itemView.findViewById(R.id.zjhome_ebook_author)).setText(book.author);
        // The cover is loaded asynchronously from the book's cover value by ImageLoader.
        ImageLoader.display((ImageView) holder.itemView.findViewById(R.id.zjhome_ebook_cover), book.cover);
    }
}
