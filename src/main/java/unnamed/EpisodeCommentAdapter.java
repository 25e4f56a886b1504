/*
 * Adds comments page by page after header views and binds each one into a CommentItemView.
 * appendData adds a page to the list and passes that page's user ids to UserInfoManager.load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.EpisodeComment;
import com.vallenix.truman.ui.adapter.CommentItemView;

import java.util.List;

/**
 * An episode's comments under their header rows: stars (the ten-point score as five), the
 * author (filled in when UserInfoManager has loaded the users of a page), time and text.
 */
public class EpisodeCommentAdapter extends BaseListAdapter<EpisodeComment> {

    public EpisodeCommentAdapter(Activity activity, Context context) {
        super(activity);
    }

    public void appendData(List<EpisodeComment> comments) {
        // A null page is ignored. An empty page is added and still calls load with an empty array.
        if (comments == null) {
            return;
        }
        addItems(comments);
        // One id per comment in the page's order; repeated authors give repeated ids.
        int[] userIds = new int[comments.size()];
        for (int i = 0; i < userIds.length; i++) {
            userIds[i] = comments.get(i).getUserId();
        }
        UserInfoManager.getInstance().load(userIds);
    }

    public void clearData() {
        clear();
    }

    public void clearHeaders() {
        while (getHeaderCount() > 0) {
            // Headers are at the front, so removing position 0 until none remain clears them all.
            removeHeader((View) getItem(0));
        }
    }

    public void addView(int index, View header) {
        addHeader(index, header);
    }

    @Override
    protected View newView(LayoutInflater inflater, ViewGroup container) {
        return new CommentItemView(context);
    }

    @Override
    protected void bindView(int position, View view) {
        CommentItemView itemView = (CommentItemView) view;
        // Position counts headers; getItem resolves it to the comment.
        EpisodeComment comment = (EpisodeComment) getItem(position);
        itemView.episodeComment = comment;
        // Float division keeps half stars: a score of 7 shows 3.5 stars.
        itemView.scoreBar.setScore(comment.getScore() / 2.0F);
        // The name line is the default text formatted with the comment's user id.
        itemView.nameView.setText(context.getString(R.string.comment_user_default, comment.getUserId()));
        itemView.timeView.setText(AppUtils.formatDate(comment.getCreatedTime()));
        itemView.contentView.setText(comment.getComment());
    }
}
