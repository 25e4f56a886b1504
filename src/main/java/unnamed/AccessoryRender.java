package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;

import java.util.Arrays;
import java.util.List;

/**
 * Reads a question's accessories, and shows a choice question's options on its solution: the
 * correct ones green, a wrong one the user chose red.
 */
public class AccessoryRender extends SolutionItemRender {

    private final Activity activity;
    private final int type;
    private final Accessory[] accessories;
    private final Answer myAnswer;
    private final Answer correctAnswer;

    public AccessoryRender(Activity activity, int type, Accessory[] accessories, Answer myAnswer, Answer correctAnswer) {
        this.activity = activity;
        this.type = type;
        this.accessories = accessories;
        this.myAnswer = myAnswer;
        this.correctAnswer = correctAnswer;
    }

    /** Options are shown for a choice question that has them. */
    public static boolean shouldShow(int type, Accessory[] accessories) {
        return QuestionTypeUtils.isSingleOrMultiType(type) && accessories != null && getOptions(Arrays.asList(accessories)) != null;
    }

    @Override
    protected View createView() {
        String[] options = getOptions(Arrays.asList(accessories));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < options.length; i++) {
            TextView option = new TextView(activity);
            option.setText((char) ('A' + i) + ". " + options[i]);
            option.setTextSize(16);
            boolean correct = chose(correctAnswer, i);
            option.setTextColor(correct ? 0xFF2BBF6A : chose(myAnswer, i) ? 0xFFF25050 : 0xFF3C464F);
            option.setPadding(0, DimenUtil.dp(6), 0, DimenUtil.dp(6));
            layout.addView(option);
        }
        return layout;
    }

    private static boolean chose(Answer answer, int index) {
        if (answer instanceof ChoiceAnswer && ((ChoiceAnswer) answer).choice != null) {
            for (int choice : ((ChoiceAnswer) answer).choice) {
                if (choice == index) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The option texts of a choice question: those of its first accessory that has options; null when none has. */
    public static String[] getOptions(List<Accessory> accessories) {
        if (accessories != null) {
            for (Accessory accessory : accessories) {
                if (accessory.options != null) {
                    return accessory.options;
                }
            }
        }
        return null;
    }
}
