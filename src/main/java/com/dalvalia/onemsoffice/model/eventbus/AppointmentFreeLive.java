/*
 * Holds one boolean that the constructor requires and the setter can later change; nothing else in
 * the class reads or checks it.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class AppointmentFreeLive {

    private boolean isAppointment;

    public AppointmentFreeLive(boolean isAppointment) {
        this.isAppointment = isAppointment;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public void setAppointment(boolean appointment) {
        isAppointment = appointment;
    }
}
