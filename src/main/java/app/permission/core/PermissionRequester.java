package app.permission.core;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Asks for runtime permissions through a headless fragment; request emits once whether all of
 * them were granted.
 */
public final class PermissionRequester {
    private static final String TAG = "PermissionRequester";
    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        RequestFragment fragment = new RequestFragment();
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitNow adds the fragment synchronously, so it exists before requestPermissions is
        // called on it. It must run on the main thread and before state is saved, or it throws.
        fm.beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
        // take(1) completes after the one answer. A PublishSubject does not replay, so a
        // subscriber that arrives after the answer gets nothing.
        return fragment.result.take(1);
    }

    public static final class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // Answers to other request codes belong to other requests and are ignored.
            if (requestCode != REQUEST_CODE) return;
            // An empty result, as when the request is interrupted, counts as denied.
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            // Removal is allowed even after state is saved, since the answer can arrive then. The
            // value is emitted after the removal is queued.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(all);
        }
    }
}
