/*
 * Shows the teacher passed as a parcelable "teacher" extra and pages through that teacher's
 * episodes in a load-more list. onCreate sets up the adapter and requests page 0. Each
 * internalLoad callback adds the introduction header on page 0, and on a non-null page-0 result it
 * also adds a history title header. It then appends the items. A page of 20 or more items keeps
 * loading open and records currentPage so the listener fetches the next one. A shorter, null or
 * failed page marks the list as having no more.
 */
package com.vallenix.truman.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.api.TeacherEpisodeApi;
import com.vallenix.truman.data.Teacher;
import com.vallenix.truman.ui.adapter.TeacherEpisodeHistoryTitle;
import com.vallenix.truman.ui.adapter.TeacherIntroductionView;

import java.util.ArrayList;

import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.LoadMoreListener;
import unnamed.TeacherEpisodeAdapter;
import unnamed.ToastUtil;

public class TeacherEpisodeListActivity extends BaseActivity {
	@ViewId(R.id.episode_list)
	ListViewWithLoadMore listView;

	@ViewId(R.id.main_container)
	ViewGroup container;

    @ViewId(R.id.title_bar)
    BackBar titleBar;

    TeacherEpisodeHistoryTitle historyTitle;
	TeacherIntroductionView introView;
	private int teacherId;
	int currentPage;

	TeacherEpisodeAdapter adapter;
	Teacher teacher;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_teacher_episode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the teacher extra the activity shows a toast and finishes; the return keeps the
		// code below from using a null teacher.
		teacher = (Teacher) getIntent().getParcelableExtra("teacher");
		if (teacher == null) {
			Toast.makeText(this, R.string.illegal_call, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
        titleBar.setTitle(teacher.getName());
		this.teacherId = teacher.getId();
		adapter = new TeacherEpisodeAdapter(this, this.getBaseContext());
		adapter.setData(new ArrayList());
		listView.setAdapter(adapter);
		introView = new TeacherIntroductionView(this);
		historyTitle = new TeacherEpisodeHistoryTitle(this);
		internalLoad(0);
	}

    public static BaseActivity toBaseActivity(TeacherEpisodeListActivity activity) {
        return activity;
    }

	// Fills the introduction header with the teacher's data and adds it to the list
	private void renderTeacherIntroduction() {
		ImageLoader.display(introView.avatarView, AppUtils.getImageUrl(teacher.getAvatar()));
		introView.nameView.setText(teacher.getName());
		introView.briefIntroView.setText(teacher.getBrief());
		introView.detailIntroView.setText(teacher.getDesc().trim());
		// The bar gets half the score, so 7.0 sets 3.5, while the text shows the full value
		// formatted through the teacher_score string.
		introView.scoreBar.setScore(teacher.getScore() / 2.0F);
		introView.scoreTextView.setText(String.format(introView.getResources().getString(R.string.teacher_score),
				Float.valueOf(teacher.getScore())));
		adapter.addHeaderView(introView);
		adapter.notifyDataSetChanged();
	}

	private void internalLoad(final int page) {
		// Loading is set here and cleared with setLoading(false) only on a full page or a failure.
		listView.setLoading(true);
		TeacherEpisodeApi api = new TeacherEpisodeApi(this.teacherId, page) {
			@Override
			protected void onSuccess(ApiResult result) {
				super.onSuccess(result);
				// The introduction is rendered for page 0 on both success and failure, so the
				// header appears even when the episode request fails.
				if (page == 0) {
					TeacherEpisodeListActivity.this.renderTeacherIntroduction();
				}
				if (result == null || result.getList() == null) {
					listView.setNoMore();
				} else if (result.getList().size() < 20) {
					if (page == 0) {
						TeacherEpisodeListActivity.this.adapter.addHeaderView(TeacherEpisodeListActivity.this.historyTitle);
					}
					TeacherEpisodeListActivity.this.adapter.notifyDataSetChanged();
					listView.setNoMore();
					TeacherEpisodeListActivity.this.adapter.addItems(result.getList());
				} else {
					if (page == 0) {
						TeacherEpisodeListActivity.this.adapter.addHeaderView(TeacherEpisodeListActivity.this.historyTitle);
					}
					TeacherEpisodeListActivity.this.adapter.notifyDataSetChanged();
					TeacherEpisodeListActivity.this.adapter.addItems(result.getList());
					listView.setLoading(false);
					// currentPage changes only after a full page, so the listener below asks for
					// currentPage + 1; a new listener replaces the old one on each full page.
					TeacherEpisodeListActivity.this.currentPage = page;
					listView.setOnLoadMoreListener(new LoadMoreListener() {
						@Override
						public void onLoadMore() {
							internalLoad(currentPage + 1);
						}
					});
				}
				// The loading view in the main container is hidden only on success.
				ToastUtil.hideLoadingView(TeacherEpisodeListActivity.this.container);
				TeacherEpisodeListActivity.this.adapter.notifyDataSetChanged();
			}

            @Override
            protected void onFail(ApiException e) {
                super.onFail(e);
                if (page == 0) {
                    TeacherEpisodeListActivity.this.renderTeacherIntroduction();
                }
                listView.setLoading(false);
                listView.setNoMore();
            }
		};
		api.execute(this);
	}
}
