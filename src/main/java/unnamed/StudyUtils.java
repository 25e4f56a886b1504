package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;

/**
 * Helpers of the study room: the user's stored sex (1 male, 2 female) and its choice, time texts,
 * and the small animations of a seat.
 */
public class StudyUtils {

    /** The preference key of the signed-in user's sex. */
    public static String getSexKey() {
        return "sp_key_sex_" + AccountHolder.getInstance().getUserId();
    }

    /** Asks for the user's sex, stores it under {@link #getSexKey()} and hands true on. */
    public static void showSexSelectDialog(Consumer<Boolean> consumer, Activity activity) {
        FbActivity page = (FbActivity) activity;
        BaseDialog dialog = new BaseDialog(activity, page.getDialogManager(), null);
        View view = activity.getLayoutInflater().inflate(R.layout.zjstudyroom_layout_sex, null);
        int[] sex = {0};
        View male = view.findViewById(R.id.viewMaleChoose);
        View female = view.findViewById(R.id.viewFemaleChoose);
        male.setOnClickListener(v -> {
            sex[0] = 1;
            male.setSelected(true);
            female.setSelected(false);
        });
        female.setOnClickListener(v -> {
            sex[0] = 2;
            female.setSelected(true);
            male.setSelected(false);
        });
        view.findViewById(R.id.viewSexBoardClose).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.viewSexBoardConfirm).setOnClickListener(v -> {
            if (sex[0] == 0) {
                ((TextView) view.findViewById(R.id.viewSexBoardTip)).setText(R.string.zjstudyroom_sex_tip);
                return;
            }
            PrefUtils.put("sp_name_zjstudyroom", getSexKey(), sex[0]);
            dialog.dismiss();
            consumer.accept(true);
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /** Seconds as hours and minutes: 3720 gives "1小时2分钟", 120 gives "2分钟". */
    public static String formatStudyTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        return hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
    }

    /** Shakes the seat, then hands true to the consumer, if any. */
    public static void playTapAnimation(View view, Consumer<Boolean> consumer, Activity activity) {
        ObjectAnimator shake = shakeView(view);
        if (consumer != null) {
            view.postDelayed(() -> {
                if (!activity.isFinishing()) {
                    consumer.accept(true);
                }
            }, shake.getDuration());
        }
    }

    public static ObjectAnimator shakeView(View view) {
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, "translationX", 0, -12, 12, -8, 8, 0).setDuration(400);
        shake.start();
        return shake;
    }
}
