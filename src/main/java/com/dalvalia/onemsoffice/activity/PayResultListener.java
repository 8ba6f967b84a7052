/*
 * Turns PayDialog's two callbacks into actions on one RandomSelectAct.
 */
package com.dalvalia.onemsoffice.activity;

import com.dalvalia.onemsoffice.dialog.PayDialog;

/**
 * The pay dialog's listener of the older exam screen: a started payment shows the loading view,
 * closing the dialog unpaid closes the exam.
 */
class PayResultListener implements PayDialog.PayDialogListener {
    private final RandomSelectAct act;

    PayResultListener(RandomSelectAct act) {
        this.act = act;
    }

    @Override
    public void onPay() {
        // Passes an empty message; nothing in this listener hides the loading view again.
        act.showLoading("");
    }

    @Override
    public void close() {
        act.closePage();
    }
}
