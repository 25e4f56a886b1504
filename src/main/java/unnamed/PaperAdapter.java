package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallenix.android.uni.data.paper.Paper;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of a paper list: the paper's name, and under it the state of the user's exercise on it
 * (none, unfinished, handed in).
 */
public class PaperAdapter extends BaseAdapter {
    private final Context context;
    private final List<Paper> papers = new ArrayList<>();

    public PaperAdapter(Context context) {
        this.context = context;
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
