package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjpintuan.GroupBuyUtil;
import com.vallenix.android.uni.data.paper.Paper;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The rows of a paper list. As a ListView adapter (the uni paper screens): the paper's name, and under
 * it the state of the user's exercise on it (none, unfinished, handed in). As a RecyclerView adapter
 * (the group-buy paper list): one row a file of the gift, a tap opens its link; with a lecture, the
 * first row is the lecture's name.
 */
public class PaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListAdapter {
    private Context context;
    private final List<Paper> papers = new ArrayList<>();
    private final List<com.vallenix.android.module.zhaojiao.zjpintuan.paper.Paper> files = new ArrayList<>();
    private boolean lectureFirst;
    private final Map<DataSetObserver, RecyclerView.AdapterDataObserver> listObservers = new HashMap<>();

    public PaperAdapter(Context context) {
        this.context = context;
    }

    public PaperAdapter(List<com.vallenix.android.module.zhaojiao.zjpintuan.paper.Paper> files, boolean lectureFirst) {
        this.files.addAll(files);
        this.lectureFirst = lectureFirst;
    }

    /**
     * Drops the empty entries of a page.
     */
    public static void normalize(List<Paper> papers) {
        for (Iterator<Paper> it = papers.iterator(); it.hasNext(); ) {
            if (it.next() == null) {
                it.remove();
            }
        }
    }

    public void addPapers(List<Paper> page) {
        papers.addAll(page);
    }

    /**
     * Puts the paper in place of the row with its id, or at the end when there is none.
     */
    public void addPaper(Paper paper) {
        if (!replace(paper)) {
            papers.add(paper);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts the paper in place of the row with its id.
     */
    public void updatePaper(Paper paper) {
        if (replace(paper)) {
            notifyDataSetChanged();
        }
    }

    private boolean replace(Paper paper) {
        for (int i = 0; i < papers.size(); i++) {
            if (papers.get(i).getId() == paper.getId()) {
                papers.set(i, paper);
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        com.vallenix.android.module.zhaojiao.zjpintuan.paper.Paper file = files.get(position);
        TextView name = holder.itemView.findViewById(android.R.id.text1);
        name.setText(file.name);
        name.setTypeface(null, lectureFirst && position == 0 ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setOnClickListener(v -> GroupBuyUtil.openLink(v.getContext(), file.url));
    }

    /** A ListView listens through the RecyclerView observers, so notifyDataSetChanged reaches both. */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        RecyclerView.AdapterDataObserver forward = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                observer.onChanged();
            }
        };
        listObservers.put(observer, forward);
        registerAdapterDataObserver(forward);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        RecyclerView.AdapterDataObserver forward = listObservers.remove(observer);
        if (forward != null) {
            unregisterAdapterDataObserver(forward);
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public int getCount() {
        return papers.size();
    }

    @Override
    public Paper getItem(int position) {
        return papers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        Paper paper = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(paper.getName());
        int state = paper.getExercise() == null ? R.string.paper_state_new
                : paper.getExercise().isSubmitted() ? R.string.paper_state_submitted : R.string.paper_state_unfinished;
        ((TextView) view.findViewById(android.R.id.text2)).setText(state);
        return view;
    }
}
