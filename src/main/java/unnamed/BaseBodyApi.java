package unnamed;

import com.vallenix.android.common.data.BaseData;

/**
 * An account API request that puts a form.
 */
public abstract class BaseBodyApi extends BaseAuthApi {
    protected BaseBodyApi(String path, BaseData form) {
        super(path, form);
    }
}
