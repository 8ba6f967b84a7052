/*
 * Filters the asked permissions down to those not yet held, answers at once when none are missing,
 * and otherwise adds a headless RequestFragment to the activity's fragment manager. The fragment
 * gets the missing list and the callback through its fields before it is added. It asks the system
 * in onCreate, sorts the answer into denied and never-ask-again, calls the callback once and then
 * removes itself. Each request uses its own fragment, so overlapping requests share no state.
 */
package com.dalvalia.onemsoffice.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome to a PermissionCallback. Permissions already
 * held answer at once; the others are asked through a headless fragment of the activity.
 */
public class PermissionRequest {

    private static final String TAG = "permission_request";
    private static final int REQUEST_CODE = 0x5e;

    private final Activity activity;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void request(String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are passed on, so the callback's lists never name
            // one that is already held.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Answered synchronously, before request returns, with no fragment added.
            callback.onGranted();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            // Without a support fragment manager nothing can be asked, so every missing permission
            // is reported as denied.
            callback.onDenied(missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Holds one request; removes itself once answered. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system comes back without the fields that request set,
            // so it removes itself instead of asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            List<String> denied = new ArrayList<>();
            List<String> never = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                    // A refused permission whose rationale the system no longer offers is taken as
                    // "don't ask again", e.g. CAMERA refused with that box ticked.
                    if (!shouldShowRequestPermissionRationale(names[i])) {
                        never.add(names[i]);
                    }
                }
            }
            // An empty answer means the request was interrupted; every asked permission then
            // counts as denied, and because never stays empty the callback gets onDenied.
            if (names.length == 0 && permissions != null) {
                for (String permission : permissions) {
                    denied.add(permission);
                }
            }
            if (callback != null) {
                if (denied.isEmpty()) {
                    callback.onGranted();
                } else if (!never.isEmpty()) {
                    callback.onNeverAskAgain(denied);
                } else {
                    callback.onDenied(denied);
                }
            }
            // Removal follows every answer, whatever requestCode arrives.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
