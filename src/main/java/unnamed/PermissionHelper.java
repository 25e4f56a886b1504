/*
 * Wraps a runtime-permission request in an Observable that emits one Boolean and completes. On
 * subscribe it checks every permission and emits true at once when all are held. Otherwise it adds
 * a RequestFragment carrying the permissions and the emitter, which asks the system, removes
 * itself and emits a fresh check.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks for runtime permissions: the result is true when all of them are granted. Permissions not
 * granted yet are asked for through a fragment without a view.
 */
public class PermissionHelper {
    private final FragmentActivity activity;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> requestPermissions(String... permissions) {
        return Observable.create(emitter -> {
            // With no permissions at all the loop in granted finds nothing missing, so the answer
            // is true.
            if (granted(activity, permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.emitter = emitter;
            // commitNow attaches the fragment before returning, so its onCreate sends the request
            // within this subscription.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
        });
    }

    static boolean granted(android.content.Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set only by requestPermissions and are not saved, so a fragment the
            // system recreates removes itself without asking or emitting.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            // The result arrays are ignored: every permission is checked again, so the answer is
            // true only if all of them, including those held before, are now granted.
            emitter.onNext(granted(requireContext(), permissions));
            emitter.onComplete();
        }
    }
}
