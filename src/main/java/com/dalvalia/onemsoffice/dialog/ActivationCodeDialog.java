/*
 * Shows a centered dialog where the user types an activation code and sends it to the server. show
 * builds the view and wires both buttons; confirm trims the input and, when it is not empty,
 * activate posts it as a JSON body on an IO thread and handles the reply on the main thread. On
 * success a PaySuccess event with value 1 is posted on the default EventBus and the dialog closes.
 * Every method uses the shared dialog field, so show must run before any other call; dismissDialog
 * sets it back to null.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import api2.ApiUrls;

import com.hjq.toast.ToastUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivationCodeDialog {

    /**
     * Set by show and cleared by dismissDialog; the network callbacks and the cancel button read
     * it when they run.
     */
    private Dialog dialog;

    private EditText codeInput;

    /**
     * Each call builds a new Dialog and overwrites the stored one, so only the latest dialog can
     * be closed through this object.
     */
    public void show(Activity activity) {
        dialog = new Dialog(activity, R.style.DialogStyle);
        View view = View.inflate(activity, R.layout.dialog_activation_code, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        codeInput = view.findViewById(R.id.activation_code);
        confirm.setOnClickListener(view1 -> onConfirmClicked(activity, view1));
        cancel.setOnClickListener(view1 -> onCancelClicked(view1));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Integer math multiplies first, then divides: a 1080 px wide screen gives 1080 * 8 / 10 =
        // 864 px.
        wl.width = activity.getResources().getDisplayMetrics().widthPixels * 8 / 10;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.show();
    }

    private void onConfirmClicked(Activity activity, View view) {
        // Input made only of spaces trims to an empty string, so it gets the no_activation toast
        // and no request is sent.
        String code = codeInput.getText().toString().trim();
        if (!code.equals("")) {
            activate(activity, code);
        } else {
            ToastUtils.show(activity.getString(R.string.no_activation));
        }
    }

    private void onCancelClicked(View view) {
        dialog.dismiss();
    }

    private void activate(Activity activity, String code) {
        JSONObject object = new JSONObject();
        // JSONObject.put only throws here for a null key; the exception is printed and the request
        // is sent anyway.
        try {
            object.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(activity).getApiService(ApiUrls.baseUrl)
                .activateOrder(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(activity) {
                    // Called when the server answers with an error code; the message is shown and
                    // the dialog stays open so the code can be edited and sent again.
                    @Override
                    public void onCodeError(String msg) {
                        ToastUtils.show(msg);
                    }

                    // Called for transport or parsing failures; only the message is shown and the
                    // dialog stays open.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        ToastUtils.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtils.show(response.getInfo());
                        EventBus.getDefault().post(new PaySuccess(1));
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The null check lets this run more than once or before show; afterwards show must be called
     * again before the dialog can be used.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }
}
