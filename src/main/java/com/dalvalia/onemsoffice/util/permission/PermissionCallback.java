/*
 * Receives how a permission request ended; only onGranted must be handled, and the refusal hooks
 * fall through to no-ops.
 */
package com.dalvalia.onemsoffice.util.permission;

import java.util.List;

/**
 * How a permission request ended. Denials not overridden are ignored.
 */
public abstract class PermissionCallback {

    /** Every permission asked for is granted. */
    public abstract void onGranted();

    /** Some were refused; they may be asked for again. */
    public void onDenied(List<String> deniedList) {
    }

    /** Some were refused with "don't ask again": only the settings page can grant them now. */
    public void onNeverAskAgain(List<String> deniedList) {
        // Forwarding lets a callback that overrides only onDenied also hear about permanent
        // refusals.
        onDenied(deniedList);
    }
}
