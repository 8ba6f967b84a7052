/*
 * Carries one boolean fixed at construction; login and logout share this class, so receivers check
 * isSuccessful.
 */
package com.dalvalia.onemsoffice.model.login;

/**
 * Posted when the user logged in or out.
 */
public class LoginSuccessInfo {
    private boolean successful;

    public LoginSuccessInfo(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
