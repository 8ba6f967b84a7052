/*
 * Runs a withdrawal screen. It shows an amount from a TuiguangHomeBean passed as JSON in the
 * intent extra "data", loads the account with getAlipayAccount on every onResume, and takes an
 * amount to withdraw. updateSubmitEnabled runs on create, on each edit and after each account
 * load, and it enables submit only when zhifubaoBean is loaded and CommonUtils.isValidPrice
 * accepts the trimmed amount. Submitting opens a confirmation dialog, whose confirm callback sends
 * the amount through withdrawDeposit and closes the screen on success. The header action and the
 * account row open other screens.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.hjq.toast.ToastUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.base.BaseActivity2;
import com.dalvalia.onemsoffice.dialog.TuiguangTixianInfoConfirmDialog;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguanghome.TuiguangHomeBean;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguangzhifubao.TuiguangZhifubaoBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.CommonUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCommissionActivity extends BaseActivity2 {


    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.head_edit)
    TextView head_edit;
    @BindView(R.id.tvMyCommissionTopMoney)
    TextView tvMyCommissionTopMoney;
    @BindView(R.id.tvMyCommissionZhifubaoAcount)
    TextView tvMyCommissionZhifubaoAcount;
    @BindView(R.id.tvMyCommissionTixianMoney)
    EditText etMyCommissionTixianMoney;
    @BindView(R.id.tvMyCommissionSubmit)
    Button tvMyCommissionSubmit;

    private TuiguangZhifubaoBean zhifubaoBean;
    private TuiguangHomeBean homeBean;
    private String money;

    private TuiguangTixianInfoConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_my_commission);
        ButterKnife.bind(this);
        initViews();
        // Run once here so the button starts disabled, because zhifubaoBean stays null until the
        // first account load returns.
        updateSubmitEnabled();
    }

    private void updateSubmitEnabled(){
        // Reads the field itself instead of relying on money, so the check is current even when an
        // account load calls it.
        money = etMyCommissionTixianMoney.getText().toString().trim();
        if (zhifubaoBean == null || !CommonUtils.isValidPrice(money)) {
            tvMyCommissionSubmit.setEnabled(false);
        } else {
            tvMyCommissionSubmit.setEnabled(true);

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog that is still showing is not left on the window of a
        // destroyed activity.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

    }

    private void initViews() {
        title.setText(getString(R.string.my_commission_title));
        head_edit.setVisibility(View.VISIBLE);
        head_edit.setTextColor(getResources().getColor(R.color.color333));
        head_edit.setText(getResources().getString(R.string.my_commission_tixian_record_title));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without a "data" extra, homeBean stays null and the top amount is not set.
            String data = bundle.getString("data", "");
            if (!TextUtils.isEmpty(data)) {
                homeBean = JsonUtils.fromJson(data, TuiguangHomeBean.class);
                tvMyCommissionTopMoney.setText(CommonUtils.formatPrice(homeBean.getIncarnateMoney()));
            }
        }

        etMyCommissionTixianMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                money = etMyCommissionTixianMoney.getText().toString().trim();
                updateSubmitEnabled();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the account loads on every resume, returning from BindZhifubaoActivity shows the
        // account as it is now.
        loadZhifubaoInfo();
    }

    private void loadZhifubaoInfo() {
        showLoading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).getAlipayAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TuiguangZhifubaoBean>(this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<TuiguangZhifubaoBean> t) {
                        dismissLoading();
                        // An empty response clears the account, which disables submit. A failed
                        // request only shows a toast and leaves the last loaded account and the
                        // button state unchanged.
                        if (t != null && t.getData() != null) {
                            zhifubaoBean = t.getData();
                            tvMyCommissionZhifubaoAcount.setText(zhifubaoBean.getZfbAccount());
                        } else {
                            zhifubaoBean = null;
                            tvMyCommissionZhifubaoAcount.setText("");
                        }
                        updateSubmitEnabled();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        dismissLoading();
                        ToastUtils.show(getString(R.string.network_error_msg));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoading();
                        ToastUtils.show(getString(R.string.network_error_msg));
                    }
                });
    }

    private void submitTixian() {
        showLoading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        // money is the trimmed amount last read from the field, and the request map carries
        // nothing else.
        map.put("money", money);
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).withdrawDeposit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<String> t) {
                        dismissLoading();
                        ToastUtils.show(getString(R.string.tixian_success_tip));
                        // On success the screen closes. A server or network error shows its own
                        // message and keeps the screen open for another try.
                        removeFromActivityStack();
                    }

                    @Override
                    public void onCodeError(String msg) {
                        dismissLoading();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoading();
                        ToastUtils.show(errorMsg);
                    }
                });
    }

    @OnClick({2131362267, 2131362268, 2131363092, 2131362774, 2131363091, 2131363185})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            case R.id.head_edit:
                startActivityWithAnim(TixianRecordActivity.class);
                break;
            case R.id.rlMyCommissionZhifubaoAcount:
                // The receiving screen gets flag 2 plus the current account as JSON when an
                // account is loaded, and flag 1 alone otherwise.
                Bundle bundle = new Bundle();
                if (zhifubaoBean != null) {
                    bundle.putString("data", JsonUtils.toJson(zhifubaoBean));
                    bundle.putInt("flag", 2);
                } else {
                    bundle.putInt("flag", 1);
                }
                startActivityWithBundle(BindZhifubaoActivity.class, bundle);

                break;
            case R.id.tvMyCommissionSubmit:
                // The amount is re-read at tap time, so the dialog and the later request use the
                // same text unless the field is edited in between.
                money = etMyCommissionTixianMoney.getText().toString().trim();
                showConfirmDialog(money, zhifubaoBean.getZfbAccount());
                break;
            case R.id.tv_join:
                Bundle bundle2 = new Bundle();
                bundle2.putString("softwareType", "1");
                bundle2.putString("applyType", "1");
                bundle2.putInt("type", 2);
                startActivityWithBundle(ReceiveMaterialActivity.class, bundle2);
                break;
            default:
                break;
        }
    }

    private void showConfirmDialog(String incomeStr, String zhifubaoAccount) {
        // A dialog that is not showing is built anew, so it shows the amount and account of this
        // tap. onConfirm submits whatever money holds when it runs.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new TuiguangTixianInfoConfirmDialog(this, incomeStr, zhifubaoAccount, new TuiguangTixianInfoConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    submitTixian();
                }
            });
        }
        // A dialog that is already showing is left as it is, so a repeated tap does not stack a
        // second one.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }
}
