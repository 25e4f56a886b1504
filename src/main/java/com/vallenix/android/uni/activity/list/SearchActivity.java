/*
 * Runs a keyword search scoped to the courses of the user's current category. It builds one
 * CourseItem per course, plus a leading all-courses item when there is more than one course, and
 * backs them with a pager whose swiping is turned off. A course selector, pressing search or
 * enter, and the action button all route to the current page's SearchFragment.search. The action
 * button reads cancel or search depending on whether the trimmed input is empty. courseIndex is
 * shared by all these paths and kept across recreation under "course_index".
 */
package com.vallenix.android.uni.activity.list;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.data.course.Course;
import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.fragment.list.SearchFragment;
import com.vallenix.android.uni.ui.list.SearchCourseSelectView;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AppSession;
import unnamed.AppUtils;
import unnamed.CourseItem;
import unnamed.CourseManager;
import unnamed.CoursePagerAdapter;
import unnamed.PageChangeListener;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

public class SearchActivity extends BaseActivity
{
	/**
	 * The static initializer runs once per class load, so this course's id is the session's
	 * current course id at that moment, not when each activity is created.
	 */
	private static Course allCourse = new Course();

	static
	{
		allCourse.setName("全部");
		allCourse.setId(AppSession.getInstance().getCurrentCourse().getId());
	}

	@ViewId(R.id.btn_action)
	TextView actionView;
	@ViewId(R.id.pager)
	FbViewPager viewPager;
	@ViewId(R.id.text_input)
	EditText inputView;
	@ViewId(R.id.container_course)
	private ViewGroup courseContainer;
	@ViewId(R.id.text_tip)
	TextView tipView;
	@ViewId(R.id.image_delete)
	private View deleteAllView;

	CoursePagerAdapter pagerAdapter;
	private CourseItem[] courseItems;
	/**
	 * Index into courseItems and into the pager's pages; the selector, key and button paths all
	 * read it to pick the fragment to search.
	 */
	int courseIndex;

	/**
	 * Called when the user picks another course. It moves the pager to that page and, if text is
	 * already entered, reruns the search there with false as its second argument, where explicit
	 * searches pass true.
	 */
	private PageChangeListener pageChangeListener = new PageChangeListener()
	{
		@Override
		public final void onPageChanged(int i)
		{
			courseIndex = i;

			String inputedText = getInputText();
			viewPager.setCurrentItem(i);

			if (!TextUtils.isEmpty(inputedText))
			{
				AppUtils.hideSoftInput(SearchActivity.this, inputView);
				// getFragment can return null when the page's fragment does not exist yet; the
				// search is then skipped silently.
				SearchFragment fragment = (SearchFragment) pagerAdapter.getFragment(viewPager, courseIndex);

				if (fragment != null)
				{
					if (tipView.getVisibility() == View.VISIBLE)
					{
						tipView.setVisibility(View.GONE);
					}

					fragment.search(inputedText, false);
				}
			}
		}
	};

	/**
	 * Static accessor exposing an activity's courseItems array to other code.
	 */
	public static CourseItem[] getCourseItems(SearchActivity activity)
	{
		return activity.courseItems;
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.list_activity_search;
	}

	@Override
	protected final int getBackgroundColorId()
	{
		return R.color.bg_search;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Restored before the items are built so that the selector's bind below shows the saved
		// course.
		if (savedInstanceState != null)
		{
			courseIndex = savedInstanceState.getInt("course_index");
		}

		int catId = UserPrefs.getInstance().getCategoryId();
		Course[] catCourses = CourseManager.getInstance().getCourses(catId);
		if (catCourses == null)
		{
			catCourses = new Course[] {};
		}

		// With one course there is no aggregate entry, so page 0 is that course. Otherwise slot 0
		// aggregates all courses and course i sits at i + 1; for example, 3 courses give 4 items.
		// No courses gives a single aggregate over an empty array.
		if ((catCourses.length == 1))
		{
			courseItems = new CourseItem[] { new CourseItem(catCourses[0]) };
		}
		else
		{
			courseItems = new CourseItem[catCourses.length + 1];
			courseItems[0] = new CourseItem(catCourses);
			for (int i = 0; i < catCourses.length; i++)
			{
				courseItems[i + 1] = new CourseItem(catCourses[i]);
			}
		}

		pagerAdapter = new CoursePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		// With swiping disabled, the page changes only through pageChangeListener.
		viewPager.setPagingEnabled(false);

		int config_course_id = UserPrefs.getInstance().getCategoryId();
		// A second lookup with the same category id; if it yields null, the activity finishes
		// before any input listener is attached.
		CourseWithConfig[] configCourses = CourseManager.getInstance().getCourses(config_course_id);
		if (configCourses == null)
		{
			finish();
			return;
		}

		// A single course needs no selector, which matches the single-item courseItems above.
		if (configCourses.length == 1)
		{
			courseContainer.setVisibility(View.GONE);
		}
		else
		{
			courseContainer.setVisibility(View.VISIBLE);
			SearchCourseSelectView view = new SearchCourseSelectView(this, pageChangeListener);
			view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			view.bind(courseItems, courseIndex);
			courseContainer.addView(view);
		}

		inputView.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (hasFocus)
				{
					MobclickAgent.onEvent(SearchActivity.this, "fb_my_start_search");
				}
			}
		});

		inputView.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public final boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// onKey 会调用两次，因为敲击键盘时，会先后执行 down & up 事件，
				// 若舍弃其中的一次，只留下 up 的话，就只会执行一次。
				if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER))
				{
					String text = getInputText();
					// A blank keyword only shows a toast; the up event is still consumed by the
					// return below.
					if (TextUtils.isEmpty(text))
					{
						ToastUtil.show(R.string.tip_empty_search_keyword);
					}
					else
					{
						AppUtils.hideSoftInput(SearchActivity.this, inputView);
						SearchFragment fragment = (SearchFragment) pagerAdapter.getFragment(viewPager, courseIndex);

						if (fragment != null)
						{
							if (tipView.getVisibility() == View.VISIBLE)
							{
								tipView.setVisibility(View.GONE);
							}

							fragment.search(text, true);
						}
					}

					return true;
				}

				return false;
			}
		});

		inputView.addTextChangedListener(new TextWatcher()
		{
			@Override
			public final void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public final void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public final void afterTextChanged(Editable s)
			{
				// Trimming makes whitespace-only input count as empty, so the button stays on
				// cancel.
				updateActionView(s.toString().trim());
			}
		});

		// Sets the button and delete icon before any typing, because the watcher fires only on
		// changes.
		updateActionView(getInputText());

		deleteAllView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				MobclickAgent.onEvent(getBaseContext(), "fb_my_clear_history");
				// Clearing the text triggers afterTextChanged, which switches the button back to
				// cancel and hides this icon.
				inputView.setText(null);
			}
		});

		actionView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MobclickAgent.onEvent(getBaseContext(), "fb_my_cancel_search");
				// The label decides the button's role. With empty input it reads cancel and goes
				// back; otherwise it searches the current course with the trimmed text.
				if (actionView.getText().equals(getString(R.string.cancel)))
				{
					onBackPressed();
				}
				else
				{
					AppUtils.hideSoftInput(SearchActivity.this, inputView);
					SearchFragment fragment = (SearchFragment) pagerAdapter.getFragment(viewPager, courseIndex);

					if (fragment != null)
					{
						if (tipView.getVisibility() == View.VISIBLE)
						{
							tipView.setVisibility(View.GONE);
						}

						fragment.search(getInputText(), true);
					}
				}
			}
		});

		// The tip is shown only when config allows it; each search path hides it again.
		boolean isShowSearchTip = AppSession.getInstance().config.getTipConfig().isShowSearchTip();
		if (isShowSearchTip)
		{
			tipView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt("course_index", courseIndex);
	}

	private void updateActionView(String text)
	{
		if (TextUtils.isEmpty(text))
		{
			actionView.setText(R.string.cancel);
			deleteAllView.setVisibility(View.GONE);
		}
		else
		{
			actionView.setText(R.string.search);
			deleteAllView.setVisibility(View.VISIBLE);
		}
	}

	final String getInputText()
	{
		return inputView.getText().toString().trim();
	}
}
