package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The pages of a user's home page, for the user it is made with. */
public abstract class UserPagesAdapter extends FragmentPagerAdapter {
    protected final int userId;

    public UserPagesAdapter(FragmentManager fm, int userId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.userId = userId;
    }
}
