package unnamed;

import com.vallenix.android.common.data.BaseData;

/**
 * A choice of a profile setting list, shown by its description.
 */
public class ProfileOption extends BaseData {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
