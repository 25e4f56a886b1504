package unnamed;

import android.content.Context;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;

import java.util.ArrayList;
import java.util.List;

/** Takes the quizzes of the user's study target out of the reply (none when it has no data). */
public class TargetMapper implements bte<BaseRsp<List<FavoriteQuiz>>, yre<List<FavoriteQuiz>>> {
    private final Context context;
    private final UserTargetConfig config;

    public TargetMapper(Context context, UserTargetConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public yre<List<FavoriteQuiz>> apply(BaseRsp<List<FavoriteQuiz>> rsp) {
        return vre.d0(rsp.getData() == null ? new ArrayList<>() : rsp.getData());
    }
}
