/*
 * Adapts PermissionCallback for ZJSearchCommonQuestionFragment: the boolean result is forwarded to
 * the fragment, while handleResult uses the shared default logic.
 */
package unnamed;

import com.vallenix.android.module.zhaojiao.zjti.ui.fragment.ZJSearchCommonQuestionFragment;
import com.vallenix.android.permission.PermissionState;

import java.util.List;
import java.util.Map;

public final class FragmentPermissionCallback implements PermissionCallback {
    public final ZJSearchCommonQuestionFragment fragment;

    public FragmentPermissionCallback(ZJSearchCommonQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean result) {
        this.fragment.onPermissionResult(result);
    }

    @Override
    public boolean handleResult(List<PermissionItem> list, Map<String, PermissionState> map) {
        // The default logic receives this callback along with the permission items and their
        // states.
        return PermissionCallbackDefaults.handleResult(this, list, map);
    }
}
