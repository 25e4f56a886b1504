package unnamed;

import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;

/**
 * The course settings of the interview practice: its question bank is the current one, and its
 * questions are drawn for the user's study target (school stage, subject and province).
 */
public final class ExerciseConfig {

    public static String getDefaultTiCourseSetPrefix() {
        return getTikuPrefix();
    }

    public static String getTikuPrefix() {
        return CourseManager.getInstance().getCurrentTiCourse();
    }

    public static int getStage() {
        return (int) target().schoolSection;
    }

    public static String getSubject() {
        return String.valueOf(target().subject);
    }

    public static int getRegion() {
        return (int) target().provinceId;
    }

    private static UserTargetConfig target() {
        UserTargetConfig config = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        return config == null ? new UserTargetConfig() : config;
    }
}
