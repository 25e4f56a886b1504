/*
 * Provides a two-page pager for one user's home page. Page 0 is the user's posts and page 1 is the
 * user's fans. getItem builds each page fresh and stores the user id in the page's arguments under
 * "user.id". UserPostsFragment reads that id back once its activity is created, then loads the
 * posts into its own list adapter.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.PostListFragment;
import com.vallenix.android.moment.post.homepage.fans.UserFansFragment;

import java.util.List;

/** A user's home page in zhaojiao: the user's posts and the user's fans. */
public class UserHomePagesAdapter extends UserPagesAdapter {
    public UserHomePagesAdapter(FragmentManager fm, int userId, boolean isLoadTopicParams) {
        super(fm, userId);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives the fans page, so getCount and getPageTitle must keep
        // the same two positions.
        Fragment page = position == 0 ? new UserPostsFragment() : new UserFansFragment();
        Bundle args = new Bundle();
        // The int userId is widened to a long, because the posts page reads it with getLong under
        // this same key.
        args.putLong("user.id", userId);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "帖子" : "粉丝";
    }

    /** The posts a user wrote. */
    public static class UserPostsFragment extends PostListFragment {
        public PostsListAdapter adapter;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The adapter must exist before load runs, because showPosts and updatePost write
            // straight into it.
            adapter = new PostsListAdapter(new ListContext.Item(this), this);
            recyclerView.setAdapter(adapter);
            // The id comes from the arguments getItem set; a fragment created without them would
            // get null here.
            load(0, getArguments().getLong("user.id"), null);
        }

        @Override
        protected void showPosts(List<Post> posts) {
            adapter.setPosts(posts);
        }

        @Override
        protected void updatePost(Post post) {
            adapter.updatePost(post);
        }
    }
}
