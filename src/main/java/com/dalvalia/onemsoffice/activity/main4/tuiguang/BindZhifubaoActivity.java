/*
 * Lets the user enter, view or change the Alipay account tied to their user: real name, ID card
 * number and account. initMode reads the launch extras to pick a mode and, when a JSON "data"
 * extra is present, fills the form with masked values. In view mode (2) the fields are locked and
 * a modify button opens a new instance of this page in edit mode (3), passing the same bean.
 * Submitting checks the three inputs and sends them with isAlter and the stored userId through
 * addAlipayAccount. A successful save either closes the page or, in mode 3, posts a
 * BindZhifubaoFinish event.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.hjq.toast.ToastUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity2;
import com.dalvalia.onemsoffice.model.eventbus.BindZhifubaoFinish;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguangzhifubao.TuiguangZhifubaoBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.utils.CommonUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 绑定支付宝
 */
public class BindZhifubaoActivity extends BaseActivity2 {

    /**
     * Sent to the server as "isAlter"; it stays "0" for a first binding and becomes "1" in
     * initMode whenever prefilled data arrives.
     */
    private String isAlter = "0";
    /**
     * Set from the "flag" extra, defaulting to 1. Besides enabling or locking the fields, it
     * decides that submit only closes the page in mode 2, and that a successful save in mode 3
     * posts an event instead of closing.
     */
    private int mode = 1; //1:绑定 2:只看 3:修改


    @BindView(R.id.head_title)
    TextView title;

    @BindView(R.id.etBindZhifubaoName)
    EditText etBindZhifubaoName;
    @BindView(R.id.etBindZhifubaoCard)
    EditText etBindZhifubaoCard;
    @BindView(R.id.etBindZhifubaoAccount)
    EditText etBindZhifubaoAccount;
    @BindView(R.id.tvBindZhifubaoModifyZhifubao)
    TextView tvBindZhifubaoModifyZhifubao;



    /**
     * Hold the form values last read on submit; only onViewClicked writes them, just before
     * validation.
     */
    private String userName;
    private String cardNumber;
    private String alipayAccount;


    /**
     * Stays null unless a non-empty "data" extra was passed; fillForm and the modify button both
     * read it.
     */
    private TuiguangZhifubaoBean zhifubaoBean;

    /**
     * Must run after ButterKnife.bind, because it fills and enables the bound EditTexts.
     */
    private void initMode(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            String data = bundle.getString("data","");
            mode = bundle.getInt("flag",1);
            if (!TextUtils.isEmpty(data)){
                zhifubaoBean = JsonUtils.fromJson(data,TuiguangZhifubaoBean.class);
                // Prefilled data means an existing binding, so the request is marked as an
                // alteration.
                isAlter = "1";
                fillForm();
            }
        }

        // Any flag other than 1, 2 or 3 leaves the fields in their layout defaults.
        if (mode == 1){
            etBindZhifubaoName.setEnabled(true);
            etBindZhifubaoCard.setEnabled(true);
            etBindZhifubaoAccount.setEnabled(true);
        }else if (mode == 2){
            etBindZhifubaoName.setEnabled(false);
            etBindZhifubaoCard.setEnabled(false);
            etBindZhifubaoAccount.setEnabled(false);

            etBindZhifubaoName.setTextColor(getResources().getColor(R.color.color969696));
            etBindZhifubaoCard.setTextColor(getResources().getColor(R.color.color969696));
            etBindZhifubaoAccount.setTextColor(getResources().getColor(R.color.color969696));

            // The modify button only becomes visible in read-only mode.
            tvBindZhifubaoModifyZhifubao.setVisibility(View.VISIBLE);
        }else if (mode == 3){
            etBindZhifubaoName.setEnabled(true);
            etBindZhifubaoCard.setEnabled(true);
            etBindZhifubaoAccount.setEnabled(true);
        }

    }


    /**
     * 绑定支付宝账户
     * @param userName
     * @param cardNumber
     * @param alipayAccount
     */
    private void submitBind(String userName, String cardNumber, String alipayAccount) {
        // The loading dialog shown here is dismissed in every callback path, whether the request
        // succeeds, fails or returns an error code.
        showLoading(getString(R.string.loading));
        HashMap<String, String> maps = new HashMap<>();
        String userId = MmkvStore.getString("userId", "");
        // The userId key is left out entirely when no id is stored, rather than sent empty.
        if (!TextUtils.isEmpty(userId)) {
            maps.put("userId", userId);
        }

        maps.put("isAlter", isAlter);
        maps.put("userName", userName);
        maps.put("sfzAccount", cardNumber);
        maps.put("zfbAccount", alipayAccount);
        // The request runs on an IO thread and its callbacks come back on the main thread, so they
        // can touch views and show toasts.
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .addAlipayAccount(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String info) {
                        dismissLoading();
                        // Falls back to the generic network message when the server gives no text.
                        ToastUtils.show(TextUtils.isEmpty(info) ?
                                getString(R.string.network_error_msg): info);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String info)
                             {
                        dismissLoading();
                        ToastUtils.show(getString(R.string.network_error_msg));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        dismissLoading();
                        ToastUtils.show(response.getInfo());
                        // In mode 3 the page does not close itself; onBindFinish is the handler
                        // for the BindZhifubaoFinish event and closes the page.
                        if (mode == 3) {
                            EventBus.getDefault().post(new BindZhifubaoFinish());
                        } else {
                            removeFromActivityStack();
                        }
                    }
                });
    }


    /**
     * Name and ID are shown masked and the account in full. Masked text contains "*", which the
     * submit checks reject, so in mode 3 the user must retype both values before saving.
     */
    private void fillForm() {
        etBindZhifubaoName.setText(CommonUtils.maskName(zhifubaoBean.getUserName()));
        etBindZhifubaoCard.setText(CommonUtils.maskIdCard(zhifubaoBean.getSfzAccount()));
        etBindZhifubaoAccount.setText(zhifubaoBean.getZfbAccount());

    }


    /**
     * 绑定完成,关闭页面
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindFinish(BindZhifubaoFinish event) {
        // Runs on the main thread because of ThreadMode.MAIN.
        removeFromActivityStack();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_bind_zhifubao);
        // Binding has to come before initMode, which dereferences the bound views.
        ButterKnife.bind(this);

        initMode();





    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }



    /**
     * The three edit fields are routed here too, but they match no case, so clicking them does
     * nothing extra.
     */
    @OnClick({R.id.head_back, R.id.tvBindZhifubaoSubmit, R.id.tvBindZhifubaoModifyZhifubao, R.id.etBindZhifubaoName
        ,R.id.etBindZhifubaoCard,R.id.etBindZhifubaoAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            case R.id.tvBindZhifubaoModifyZhifubao:
                // Opens a fresh copy of this page in mode 3, carrying the current bean as JSON so
                // the form starts prefilled.
                Bundle bundle = new Bundle();
                bundle.putString("data",JsonUtils.toJson(zhifubaoBean));
                bundle.putInt("flag",3);
                startActivityWithBundle(BindZhifubaoActivity.class,bundle);
                break;
            case R.id.tvBindZhifubaoSubmit:
                // In read-only mode the submit button just closes the page without sending
                // anything.
                if (mode == 2){
                    removeFromActivityStack();
                }else{

                    userName = etBindZhifubaoName.getText().toString();
                    cardNumber = etBindZhifubaoCard.getText().toString();
                    alipayAccount = etBindZhifubaoAccount.getText().toString();
                    // An asterisk means the masked prefill was left unchanged.
                    if (TextUtils.isEmpty(userName) || userName.contains("*")) {
                        ToastUtils.show(getString(R.string.bind_zhifubao_please_input_name_tip));
                        return;
                    }

                    // The ID must be at least 15 characters and unmasked; for example,
                    // "12345678901234" (14 characters) is rejected, while an 18-character number
                    // passes.
                    if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 15 || cardNumber.contains("*")) {
                        ToastUtils.show(getString(R.string.bind_zhifubao_please_input_card_tip));
                        return;
                    }
                    if (TextUtils.isEmpty(alipayAccount)) {
                        ToastUtils.show(getString(R.string.bind_zhifubao_please_input_account_tip));
                        return;
                    }

                    // The request is sent only after all three checks pass; each failing check
                    // shows its own toast and returns.
                    submitBind(userName,cardNumber,alipayAccount);
                }
                break;

        }
    }
}
