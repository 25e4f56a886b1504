package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.business.question.data.report.ExerciseKeypointReport;
import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A keypoint tree as list rows: a row shows a keypoint (indented by its depth) with its answered
 * progress and its practise and browse buttons; tapping a row with children expands or collapses
 * it. Positions given to the listeners are the tree list's positions, so they count the list's
 * header rows.
 */
public class KeypointTreeAdapter extends BaseAdapter {
    private final Context context;
    private final KeypointActionListener actionListener;
    public TreeExpandListener expandListener;

    private List<Keypoint> roots = new ArrayList<>();
    private final Set<Integer> expandedIds = new HashSet<>();
    private final List<Keypoint> rows = new ArrayList<>();
    private final List<Integer> depths = new ArrayList<>();
    private int headerCount;

    public KeypointTreeAdapter(Context context, KeypointActionListener actionListener) {
        this.context = context;
        this.actionListener = actionListener;
    }

    /** A report's keypoint tree: rows show the score out of the total, without buttons. */
    public KeypointTreeAdapter(Context context) {
        this(context, null);
    }

    /** Shows the tree, all collapsed. */
    public void setData(List<? extends Keypoint> keypoints) {
        roots = new ArrayList<>(keypoints);
        expandedIds.clear();
        rebuild();
    }

    /** The keypoint of a row (header rows not counted). */
    public Keypoint getNode(int row) {
        return rows.get(row);
    }

    public void toggleNode(Keypoint node) {
        toggle(rows.indexOf(node) + headerCount);
    }

    /**
     * Shows the tree, with the rows expanded that were expanded when the state was last saved under
     * key.
     */
    public void setData(List<Keypoint> keypoints, String key) {
        roots = keypoints == null ? new ArrayList<Keypoint>() : keypoints;
        expandedIds.clear();
        expandedIds.addAll(KeypointTreeCache.getInstance().getExpandState(key));
        rebuild();
    }

    /**
     * How many header rows the list shows above the tree; list positions minus this are rows.
     */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public Set<Integer> getExpandedIds() {
        return expandedIds;
    }

    /**
     * The keypoint at a list position (header rows counted).
     */
    public Keypoint getKeypoint(int position) {
        return rows.get(position - headerCount);
    }

    private void rebuild() {
        rows.clear();
        depths.clear();
        for (Keypoint keypoint : roots) {
            add(keypoint, 0);
        }
        notifyDataSetChanged();
    }

    private void add(Keypoint keypoint, int depth) {
        rows.add(keypoint);
        depths.add(depth);
        if (expandedIds.contains(keypoint.getId()) && keypoint.getChildren() != null) {
            for (Keypoint child : keypoint.getChildren()) {
                add(child, depth + 1);
            }
        }
    }

    /**
     * Expands a collapsed row or collapses an expanded one; rows without children do nothing.
     */
    public void toggle(int position) {
        Keypoint keypoint = getKeypoint(position);
        if (keypoint.getChildren() == null || keypoint.getChildren().length == 0) {
            return;
        }
        boolean expand = !expandedIds.contains(keypoint.getId());
        if (expand) {
            expandedIds.add(keypoint.getId());
        } else {
            expandedIds.remove(keypoint.getId());
        }
        rebuild();
        if (expandListener != null) {
            if (expand) {
                expandListener.onExpand(position);
            } else {
                expandListener.onCollapse(position);
            }
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return rows.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.keypoint_tree_item, parent, false);
        final Keypoint keypoint = rows.get(position);
        final int listPosition = position + headerCount;
        final boolean disabled = keypoint.getCount() == 0;
        boolean hasChildren = keypoint.getChildren() != null && keypoint.getChildren().length > 0;
        int padding = ToastUtil.dpToPx(16 * depths.get(position));
        view.setPadding(padding, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());

        TextView indicator = view.findViewById(R.id.keypoint_indicator);
        indicator.setText(!hasChildren ? "·" : expandedIds.contains(keypoint.getId()) ? "−" : "+");
        ((TextView) view.findViewById(R.id.keypoint_name)).setText(keypoint.getName());
        ((TextView) view.findViewById(R.id.keypoint_count)).setText(keypoint.getAnswerCount() + "/" + keypoint.getCount());
        ProgressBar progress = view.findViewById(R.id.keypoint_progress);
        progress.setMax(Math.max(keypoint.getCount(), 1));
        progress.setProgress(keypoint.getAnswerCount());
        if (keypoint instanceof ExerciseKeypointReport) {
            ExerciseKeypointReport report = (ExerciseKeypointReport) keypoint;
            ((TextView) view.findViewById(R.id.keypoint_count)).setText(report.getScore() + "/" + report.getTotalScore());
            progress.setMax((int) Math.max(Math.round(report.getTotalScore()), 1));
            progress.setProgress((int) Math.round(report.getScore()));
        }
        view.findViewById(R.id.keypoint_exercise).setVisibility(actionListener == null ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.keypoint_browse).setVisibility(actionListener == null ? View.GONE : View.VISIBLE);
        if (actionListener != null) {
            progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onProgressClick(keypoint);
                }
            });
            view.findViewById(R.id.keypoint_exercise).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onExerciseClick(keypoint, disabled);
                }
            });
            view.findViewById(R.id.keypoint_browse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onBrowseClick(keypoint, disabled);
                }
            });
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(listPosition);
            }
        });
        return view;
    }
}
