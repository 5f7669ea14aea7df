package com.tools.ext.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for runtime permissions on behalf of a fragment and answers whether all were granted.
 */
public final class PermissionRequest {
    public static final PermissionRequest INSTANCE = new PermissionRequest();

    private PermissionRequest() {
    }

    public void request(Fragment fragment, String[] permissions, Function1<Boolean, Unit> result) {
        // Starts true, so an empty array counts as all granted and answers at once.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            result.invoke(true);
            return;
        }
        // Otherwise a view-less child fragment asks; allowing state loss lets this run after the
        // host saved its state.
        RequestFragment request = new RequestFragment(permissions, result);
        fragment.getChildFragmentManager().beginTransaction().add(request, "permission_request").commitAllowingStateLoss();
    }

    /** A view-less fragment that asks the system and reports the answer once. */
    public static final class RequestFragment extends Fragment {
        private final String[] permissions;
        private final Function1<Boolean, Unit> result;

        /**
         * Used on recreation: it holds no permissions and no callback, so it reports to no one.
         */
        public RequestFragment() {
            this(new String[0], null);
        }

        RequestFragment(String[] permissions, Function1<Boolean, Unit> result) {
            this.permissions = permissions;
            this.result = result;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grants) {
            // A cancelled request arrives with empty arrays; the length check makes that a denial
            // unless none were asked.
            boolean granted = grants.length == permissions.length;
            for (int grant : grants) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            if (result != null) {
                result.invoke(granted);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
