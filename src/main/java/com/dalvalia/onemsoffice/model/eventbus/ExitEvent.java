/*
 * Carries one boolean fixed at construction, read back through isExit.
 */
package com.dalvalia.onemsoffice.model.eventbus;

/**
 * Posted to close the main screen.
 */
public class ExitEvent {
    private boolean exit;

    public ExitEvent(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }
}
