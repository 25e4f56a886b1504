package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.uni.activity.mokao.MkdsQuestionActivity;
import com.vallenix.android.uni.activity.mokao.MkdsReportActivity;
import com.vallenix.android.uni.feature.mkds.activity.MkdsHomeActivity;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.logic.CourseManager;

/**
 * Opens the mock exam (mkds) screens, and course screens in general.
 */
public class ActivityNavigator {

    /**
     * An intent for a course screen: "course_id" names the course.
     */
    public static Intent createIntent(Context context, Class<? extends Activity> activityClass, int courseId) {
        return ActivityNavigator2.createIntent(context, activityClass, courseId);
    }

    /**
     * animate slides the screen in from the right (and out again on finish).
     */
    public static void startActivity(Context context, Intent intent, boolean animate) {
        ActivityNavigator2.startActivity(context, intent, animate);
    }

    public static void openIntent(Context context, Intent intent, boolean animate) {
        startActivity(context, intent, animate);
    }

    /**
     * Enters the live room of a daily interview, as a participant or (observe) watching. The live
     * room is a video live service that this program does not hold: a plain stand-in that tells
     * which room and mode would open.
     */
    public static void toLiveRoom(Context context, int interviewId, boolean observe) {
        ToastUtil.show((observe ? "旁观" : "进入") + "直播间 " + interviewId);
    }

    /**
     * The report of a mock exam the user took.
     */
    public static void toMkdsReport(Context context, int courseId, int jamId) {
        Intent intent = createIntent(context, MkdsReportActivity.class, courseId);
        intent.putExtra("exerciseId", jamId);
        intent.putExtra("from", 10);
        startActivity(context, intent, true);
    }

    /**
     * The exam room of a mock exam.
     */
    public static void toMkdsExam(Context context, MkdsInfo mkdsInfo) {
        Intent intent = createIntent(context, MkdsQuestionActivity.class, mkdsInfo.getCourseId());
        intent.putExtra("mkds.data", mkdsInfo);
        startActivity(context, intent, true);
    }

    /**
     * The address editor: mode 1 adds an address, mode 2 edits (or deletes) the given one.
     */
    public static void toAddressEdit(Activity activity, int mode, com.vallenix.android.uni.feature.address.data.Address address, int requestCode) {
        Intent intent = new Intent(activity, com.vallenix.android.uni.feature.address.activity.AddressEditActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toCreateAddress(Activity activity, int requestCode) {
        toAddressAdd(activity, requestCode);
    }

    /**
     * The address list to choose the delivery address, the given one chosen (mode 2: select).
     */
    public static void toEditAddress(Activity activity, int addressId, int requestCode) {
        Intent intent = new Intent(activity, com.vallenix.android.uni.feature.address.activity.AddressListActivity.class);
        intent.putExtra("mode", 2);
        intent.putExtra("id.select", addressId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toAddressAdd(Activity activity, int requestCode) {
        toAddressEdit(activity, 1, null, requestCode);
    }

    public static void navigateToExam(Context context, MkdsInfo mkdsInfo) {
        toMkdsExam(context, mkdsInfo);
    }

    /**
     * The current mock exam of the course (its home: enrolment, exam room or result), from the
     * function list's entry, which the page's "from" names.
     */
    public static void toMkdsJam(Context context) {
        RouterNavigator.getInstance().openPath(context, "/" + CourseManager.getInstance().getCoursePrefix() + "/mkds/home?from=from.function.mkds");
    }

    /**
     * The list of mock exams open for enrolment in the current course, from the mock exam home's
     * bar or else the home's banner (and its enrol dialog), which the page's "from" names.
     */
    public static void toMkdsEnroll(Context context) {
        RouterNavigator.getInstance().openPath(context, "/" + CourseManager.getInstance().getCoursePrefix() + "/mkds/enroll/list?from="
                + (context instanceof MkdsHomeActivity ? "from.mkds.home.banner" : "from.banner"));
    }
}
