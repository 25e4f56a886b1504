package unnamed;

import com.vallenix.android.uni.feature.mkds.data.JamEnroll;

import org.json.JSONObject;

/**
 * The current course's mock exams open for enrolment: GET <base>/android/{prefix}/mkds/enroll/list.
 */
public class GetJamEnrollApi extends BaseApi<BaseForm.EmptyForm, JamEnroll> {
    public GetJamEnrollApi() {
        super(MkdsApi.baseUrl() + "/enroll/list", new BaseForm.EmptyForm());
    }

    @Override
    protected Object parseResult(JSONObject jsonData) {
        return GsonProvider.fromJson(jsonData, JamEnroll.class);
    }
}
