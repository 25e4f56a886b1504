package unnamed;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.LectureDetailActivity;

/**
 * Takes a free lecture that needs no delivery address: places its (free) order for the lecture the
 * screen was opened with, then tells the screen it is paid; a failure is a toast.
 */
public class AddressUpdateTask {
    private final LectureDetailActivity activity;

    public AddressUpdateTask(LectureDetailActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                Runnable then;
                try {
                    com.vallenix.truman.data.Lecture lecture = activity.getIntent().getParcelableExtra("lecture");
                    int lectureId = lecture != null ? lecture.getId() : activity.getIntent().getIntExtra("lecture_id", 0);
                    new CreateOrderApi(lectureId).syncCall(activity);
                    then = activity::onPaySuccess;
                } catch (Exception e) {
                    AppUtils.logError("AddressUpdateTask", e);
                    then = () -> ToastUtil.show(activity, R.string.load_data_fail);
                }
                final Runnable result = then;
                jse.a().execute(() -> {
                    if (!activity.isActivityDestroyed()) {
                        result.run();
                    }
                });
            }
        });
    }
}
