/*
 * Fills a course introduction screen from a MultipleChoiceVideo passed in the fragment arguments
 * under "courseBean". createView inflates the layout, binds the view fields through ButterKnife
 * and then calls updateView once, so every view field is already set when updateView runs. The
 * footer images depend on getType(), the purchase row depends on a VIP flag kept in preferences,
 * and the text fields come from the course object. onDestroyView releases the bindings made in
 * createView.
 */
package com.dalvalia.onemsoffice.fragment.multipleChoiceVideoFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.util.SpUtils;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.model.course.MultipleChoiceVideo;

import org.greenrobot.eventbus.EventBus;

public class MultipleChoiceLiveIntroductionFragment extends BaseFragment {

    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.buy_price)
    TextView buyPrice;

    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;

    @BindView(R.id.liner_multiple)
    LinearLayout linerMultiple;

    @BindView(R.id.introduction_bottom)
    ImageView introductionBottom;
    @BindView(R.id.introduction_bottom1)
    ImageView introductionBottom1;
    @BindView(R.id.introduction_bottom2)
    ImageView introductionBottom2;
    @BindView(R.id.introduction_bottom3)
    ImageView introductionBottom3;

    @BindView(R.id.validity)
    TextView validity;


    /**
     * Holds the binding returned in createView; onDestroyView uses it to clear the view fields.
     */
    Unbinder unbinder;
    /**
     * Copied from preferences in updateView; true hides the purchase row yjLiner.
     */
    private boolean vip = false;

    /**
     * Runs only from createView, after binding. Type "1" loads three footer images and leaves
     * introductionBottom3 without one; any other type fills all four ImageViews from the "_new"
     * set.
     */
    @SuppressLint("SetTextI18n")
    private void updateView() {
        if (getType().equals("1")) {
            AppUtils.loadImage(getActivity(), R.mipmap.mc_bottom, introductionBottom);
            AppUtils.loadImage(getActivity(), R.mipmap.mc_bottom1, introductionBottom1);
            AppUtils.loadImage(getActivity(), R.mipmap.mc_bottom2, introductionBottom2);
        } else {
            AppUtils.loadImage(getActivity(), R.mipmap.mc_bottom_new, introductionBottom);
            AppUtils.loadImage(getActivity(), R.mipmap.mc_bottom1_new, introductionBottom1);
            AppUtils.loadImage(getActivity(), R.mipmap.mc_bottom2_new, introductionBottom2);
            AppUtils.loadImage(getActivity(), R.mipmap.mc_bottom3_new, introductionBottom3);
        }
        // Hidden on every path, whatever the type or VIP state.
        linerMultiple.setVisibility(View.GONE);

        // The key is built per category, e.g. category "3" reads "MultipleChoiceVip3". A missing
        // key counts as not VIP, so yjLiner is shown.
        vip = SpUtils.getBoolean("MultipleChoiceVip" + getCategory(), false);
        if (vip) {
            yjLiner.setVisibility(View.GONE);
        } else {
            yjLiner.setVisibility(View.VISIBLE);
        }


        // 介绍
        Bundle bundle = getArguments();
        // Without arguments, or without a "courseBean" entry, the text views keep whatever the
        // layout gives them.
        if (bundle != null) {
            MultipleChoiceVideo courseBean = (MultipleChoiceVideo) bundle.getSerializable("courseBean");
            if (courseBean != null) {
                validity.setText(AppUtils.getValidityText(courseBean.getUnit(), courseBean.getDeadline()));
                // The price text is still built, e.g. sum 199 becomes "¥199", but the view is
                // hidden on the next line.
                buyPrice.setText("¥" + courseBean.getSum());
                buyPrice.setVisibility(View.GONE);
                // The purchase count is placed inside a fixed phrase, e.g. num 25 puts 25 in the
                // middle of it.
                tvBuyNum.setText("已有"+courseBean.getNum()+"人购买");
                liveIntroductionTitle.setText(courseBean.getName());
            }
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_introduction, null);
        unbinder = ButterKnife.bind(this, rootView);
        updateView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields set in createView, so nothing here may touch those views after
        // this point.
        unbinder.unbind();
    }
}
