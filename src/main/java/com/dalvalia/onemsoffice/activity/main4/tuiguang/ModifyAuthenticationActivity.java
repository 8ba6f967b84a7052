/*
 * Runs a form with four fields: an old name and card, and a new name and card. Its submit button
 * is enabled only while both names are non-empty and both cards are exactly 18 characters long.
 * Each field's TextWatcher copies the field's text into a String field and re-runs
 * updateSubmitEnabled, so the button follows every edit. A tap routed through onViewClicked
 * focuses a field and posts a call that opens the keyboard. dispatchTouchEvent hides the keyboard
 * and clears focus when a press lands outside the focused field, and focusIndex is the state these
 * two paths share to name the current field.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity2;

public class ModifyAuthenticationActivity extends BaseActivity2 {

    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.etModifyAuthenticationOldName)
    EditText etModifyAuthenticationOldName;
    @BindView(R.id.etModifyAuthenticationOldCard)
    EditText etModifyAuthenticationOldCard;
    @BindView(R.id.etModifyAuthenticationNewName)
    EditText etModifyAuthenticationNewName;
    @BindView(R.id.etModifyAuthenticationNewCard)
    EditText etModifyAuthenticationNewCard;
    @BindView(R.id.tvModifyAuthenticationSubmit)
    TextView tvModifyAuthenticationSubmit;

    private String oldName;
    private String oldCard;
    private String newName;
    private String newCard;
    /**
     * The field that was tapped or focused last: 1 is old name, 2 old card, 3 new name, 4 new card.
     * onViewClicked and isTouchOutsideEditText set it, and a touch outside the field reads it to
     * decide which field loses focus.
     */
    private int focusIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_modify_authentication);
        // Binding must come after setContentView, because the views are looked up in that layout.
        // initViews must come after binding, because it uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initViews() {
        title.setText(getString(R.string.bind_zhifubao_modify_zhifubao_tip));
        // All four watchers have the same shape: only afterTextChanged does work. It reads the
        // field's full text again instead of using s, then re-checks the button.
        etModifyAuthenticationOldName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                oldName = etModifyAuthenticationOldName.getText().toString();
                updateSubmitEnabled();
            }
        });
        etModifyAuthenticationOldCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                oldCard = etModifyAuthenticationOldCard.getText().toString();
                updateSubmitEnabled();
            }
        });
        etModifyAuthenticationNewName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newName = etModifyAuthenticationNewName.getText().toString();
                updateSubmitEnabled();
            }
        });
        etModifyAuthenticationNewCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newCard = etModifyAuthenticationNewCard.getText().toString();
                updateSubmitEnabled();
            }
        });
    }


    /**
     * The four String fields stay null until their watcher first fires, so a null card is checked
     * before its length. Cards are judged by length alone: with both names filled, a 17-character
     * old card disables the button, while 18 characters in both cards enables it.
     */
    private void updateSubmitEnabled(){
        if (TextUtils.isEmpty(oldName) || oldCard == null || oldCard.length() != 18 || TextUtils.isEmpty(newName) || newCard == null || newCard.length() != 18 ) {
            tvModifyAuthenticationSubmit.setEnabled(false);
        } else {
            tvModifyAuthenticationSubmit.setEnabled(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press (ACTION_DOWN) can hide the keyboard, and the press still reaches the views
        // through super afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();
            //用来判断是否是点击的EditText
            if (isTouchOutsideEditText(v, ev)) {
                //获取InputMethodManager，隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // imm is only checked for null here, and hideKeyboard looks the manager up again
                // from the view's context. v is non-null at this point, because
                // isTouchOutsideEditText returns true only for an EditText.
                if (imm != null) {
                    hideKeyboard(v);
                    // Only the field named by focusIndex loses focus; isTouchOutsideEditText sets it
                    // to the focused field.
                    if (focusIndex == 1) {
                        if (etModifyAuthenticationOldName != null) {
                            etModifyAuthenticationOldName.clearFocus();
                        }
                    } else if (focusIndex == 2) {
                        if (etModifyAuthenticationOldCard != null) {
                            etModifyAuthenticationOldCard.clearFocus();
                        }
                    } else if (focusIndex == 3) {
                        if (etModifyAuthenticationNewName != null) {
                            etModifyAuthenticationNewName.clearFocus();
                        }
                    } else if (focusIndex == 4) {
                        if (etModifyAuthenticationNewCard != null) {
                            etModifyAuthenticationNewCard.clearFocus();
                        }
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions take the same route as Activity's own dispatch: the window's view tree
        // first, then onTouchEvent if no view consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED in place.
     */
    private static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Has a side effect even for a touch inside the field: it records in focusIndex which of the
     * four fields holds focus. Any other focused view, or none, returns false and leaves
     * focusIndex unchanged.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            if (v == etModifyAuthenticationOldName) {
                focusIndex = 1;
            } else if (v == etModifyAuthenticationOldCard) {
                focusIndex = 2;
            } else if (v == etModifyAuthenticationNewName) {
                focusIndex = 3;
            } else if (v == etModifyAuthenticationNewCard) {
                focusIndex = 4;
            }
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // The field's box comes from its position in the window plus its size, and the test
            // below uses strict comparisons, so a touch exactly on an edge counts as outside. For
            // a field at left 40 with width 600, right is 640, and a touch at x 640 returns true.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //点击位置在输入框区域之外时返回true
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * The four show...Keyboard methods differ only in which field they open the keyboard for;
     * onViewClicked runs them through post.
     */
    private void showOldNameKeyboard() {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) etModifyAuthenticationOldName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //show()显示键盘
        imm.showSoftInput(etModifyAuthenticationOldName, 0);
    }

    private void showOldCardKeyboard() {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) etModifyAuthenticationOldCard.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //show()显示键盘
        imm.showSoftInput(etModifyAuthenticationOldCard, 0);
    }

    private void showNewNameKeyboard() {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) etModifyAuthenticationNewName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //show()显示键盘
        imm.showSoftInput(etModifyAuthenticationNewName, 0);
    }

    private void showNewCardKeyboard() {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) etModifyAuthenticationNewCard.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //show()显示键盘
        imm.showSoftInput(etModifyAuthenticationNewCard, 0);
    }

    /**
     * The generated ViewBinding class attaches this to the back button, to each field and to the
     * submit button.
     */
    @OnClick({R.id.head_back, R.id.etModifyAuthenticationOldName, R.id.etModifyAuthenticationOldCard, R.id.etModifyAuthenticationNewName, R.id.etModifyAuthenticationNewCard, R.id.tvModifyAuthenticationSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            case R.id.etModifyAuthenticationOldName:
                focusIndex = 1;
                etModifyAuthenticationOldName.requestFocus();
                // post runs showSoftInput on a later pass of the UI thread's message queue, after
                // requestFocus has been handled. focusIndex is set first, so a later outside touch
                // clears this field.
                etModifyAuthenticationOldName.post(this::showOldNameKeyboard);
                break;
            case R.id.etModifyAuthenticationOldCard:
                focusIndex = 2;
                etModifyAuthenticationOldCard.requestFocus();
                etModifyAuthenticationOldCard.post(this::showOldCardKeyboard);
                break;
            case R.id.etModifyAuthenticationNewName:
                focusIndex = 3;
                etModifyAuthenticationNewName.requestFocus();
                etModifyAuthenticationNewName.post(this::showNewNameKeyboard);
                break;
            case R.id.etModifyAuthenticationNewCard:
                focusIndex = 4;
                etModifyAuthenticationNewCard.requestFocus();
                etModifyAuthenticationNewCard.post(this::showNewCardKeyboard);
                break;
            case R.id.tvModifyAuthenticationSubmit:
                ToastUtils.show("确定");

                break;
            default:
                break;
        }
    }
}
