/*
 * Collects permissions with a builder and reports through a Callback whether all are granted.
 * request checks each collected permission. If none is missing, the callback runs synchronously
 * with true. Otherwise only the missing ones go to a RequestFragment, which asks the system,
 * removes itself and combines the answers.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports whether all were granted: at once when they already
 * are, otherwise after the system's answer (through a fragment without a view).
 */
public class PermissionRequest {

    public interface Callback {
        void onResult(boolean granted);
    }

    private final FragmentActivity activity;
    /**
     * Kept in the order added; duplicates are not filtered, so a repeated missing permission
     * appears twice in the array sent to the system.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequest permissions(String... permissions) {
        for (String permission : permissions) {
            permission(permission);
        }
        return this;
    }

    public void request(Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state, instead of throwing.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission-request").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        Callback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set only by request and are not saved, so a fragment the system
            // recreates removes itself without asking or calling back.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
            // Starts false when results is empty, as when the request is interrupted, then ANDs
            // each result: one granted and one denied gives false, two granted give true.
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Unlike PermissionHelper, the answer comes from the results for the missing
            // permissions only, not from a fresh check.
            callback.onResult(granted);
        }
    }
}
