package unnamed;

import com.vallenix.android.business.vip.data.UserMemberState;

/**
 * The user's membership of a question-bank course, from the membership service.
 */
public class MemberManager {
    private static final MemberManager INSTANCE = new MemberManager();

    public static MemberManager getInstance() {
        return INSTANCE;
    }

    public vre<UserMemberState> getMemberState(String tiCourse) {
        return MemberApi.getInstance().getMemberState(tiCourse).map(rsp -> rsp.getData())
                .subscribeOn(eye.b()).observeOn(AndroidSchedulers.a());
    }

    /**
     * The member type that covers the course, as text.
     */
    public vre<String> getMemberType(String tiCourse) {
        return getMemberState(tiCourse).map(state -> String.valueOf(state.getMemberType()));
    }

    public String getUserType(UserMemberState state) {
        return state != null && state.isMember() ? "member" : "normal";
    }
}
