/*
 * Shows a grid page where the user unlocks three practice papers with an activation code and then
 * starts a randomly assembled paper. onCreate binds the views, builds the adapter over the shared
 * items list, and then calls loadData. loadData fills items with a banner row and three paper rows
 * whose counts come from the database. Until a code is saved, it also adds a notice row and an
 * input row. ReceiveAdapter picks a bind method for each item type. The paper row button and the
 * input row button both check the typed code against UserUtils and, on a match, save it and rerun
 * loadData, so the page switches to its unlocked form.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.RandomSelectAct;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.greendao.OneLevelExamDao;
import com.dalvalia.onemsoffice.mode.MyMultiItemEntity;
import com.dalvalia.onemsoffice.mode.OneLevelExam;
import com.dalvalia.onemsoffice.mode.ReceiveBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

public class ReceiveActivity extends BaseActivity {

    /**
     * Latest text of the input row. The watcher in bindInputView updates it on every edit, and the
     * paper row button reads it. It stays null until the user types.
     */
    private String activationCode;
    /**
     * Backing list shared with the adapter. loadData clears and refills it in place, so the
     * adapter must keep working on this same instance.
     */
    private List<MyMultiItemEntity> items = new ArrayList<>();
    private ReceiveAdapter adapter;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.title)
    TextView titleText;

    /**
     * 绑定banner的view
     */
    private void bindBannerView(BaseViewHolder holder) {
        Banner banner = holder.itemView.findViewById(R.id.banner);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The height is set in raw pixels, not dp, so the banner's on-screen size changes with
        // screen density.
        layoutParams.height = 300;
        banner.setLayoutParams(layoutParams);

        // A single local image resource feeds the banner, so it shows one slide.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ic_receive_banner);
        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<Integer>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.imageView)
                        .load(data)
                        .into(holder.imageView);
            }
        };
        banner.setAdapter(bannerImageAdapter);

        banner.setBannerRound(15f);
        banner.setIndicator(new RoundLinesIndicator(this));
        banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
    }

    /**
     * 领取试卷
     */
    private void bindReceiveView(BaseViewHolder holder, ReceiveBean object) {
        TextView tvReceiveLeft = holder.itemView.findViewById(R.id.tvReceiveLeft);
        TextView tvReceiveContentTop = holder.itemView.findViewById(R.id.tvReceiveContentTop);
        TextView tvReceiveContentBottom = holder.itemView.findViewById(R.id.tvReceiveContentBottom);
        TextView tvReceiveRightBtn = holder.itemView.findViewById(R.id.tvReceiveRightBtn);
        //根据序号显示不同的图片
        Drawable drawable = getDrawable(getResources().getIdentifier("ic_receive_top" + holder.getAdapterPosition() + "_fun1", "mipmap", getBaseContext().getPackageName()));
        // The icon name is built from the adapter position. The first paper row sits at position
        // 1, after the banner, so it uses ic_receive_top1_fun1. setBounds is required because
        // setCompoundDrawables draws nothing without bounds.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvReceiveLeft.setCompoundDrawables(drawable, null, null, null);
        }
        // The button background follows the same position scheme with the _fun2 suffix.
        tvReceiveRightBtn.setBackground(getDrawable(getResources().getIdentifier("ic_receive_top" + holder.getAdapterPosition() + "_fun2", "mipmap", getBaseContext().getPackageName())));
        if (object != null) {
            tvReceiveLeft.setText(object.getReceiveTitle());
            tvReceiveContentTop.setText(object.getReceiveTitle2());
            tvReceiveContentBottom.setText(object.getReceiveDesc());
        }
        // Unlocked means a code is configured and the saved code equals it. The button then reads
        // as start instead of receive.
        if (!TextUtils.isEmpty(UserUtils.getActivationCode(this)) && UserUtils.getSavedActivationCode(this).equals(UserUtils.getActivationCode(this))) {
            //已经输入激活码，跳转到练习
            tvReceiveRightBtn.setText(getResources().getString(R.string.do_start));
        } else {
            tvReceiveRightBtn.setText(getResources().getString(R.string.item_receive_multi_fun4));
        }
        // The unlock state is read again at click time, so a code saved after this row was bound
        // still takes effect.
        tvReceiveRightBtn.setOnClickListener(v -> {
            //开始练习或领取试卷
            if (!TextUtils.isEmpty(UserUtils.getActivationCode(this)) && UserUtils.getSavedActivationCode(this).equals(UserUtils.getActivationCode(this))) {
                //已经输入了激活码，跳转到随机组卷页面
                Bundle bundle = new Bundle();
                // Adapter position doubles as the paper number: rows 1 to 3 match the num values 1
                // to 3 queried in loadData.
                bundle.putInt("receiveNum", holder.getAdapterPosition());
                bundle.putInt("type", 9);//随机组卷的type置为9
                openActivityWithBundle(RandomSelectAct.class, bundle);
            } else {
                //判断是否输入激活码
                if (!TextUtils.isEmpty(activationCode)) {
                    //匹配激活码
                    if (!TextUtils.isEmpty(UserUtils.getActivationCode(this)) && UserUtils.getActivationCode(this).equals(activationCode)) {
                        //匹配成功
                        showToast(getResources().getString(R.string.success_ed_code));
                        // Saving and then reloading rebuilds items. The rebuild drops the notice
                        // and input rows and relabels every paper button as start.
                        UserUtils.saveActivationCode(this, activationCode);
                        loadData();
                    } else {
                        showToast(getResources().getString(R.string.error_ed_code));
                    }
                } else {
                    //没有输入激活码
                    showToast(getResources().getString(R.string.not_ed_code));
                }
            }
        });
    }

    /**
     * 公众号提示
     */
    private void bindTypeTwoView(BaseViewHolder holder) {
        TextView tvReceiveType2 = holder.itemView.findViewById(R.id.tvReceiveType2);
        String html = "关注<font color='#FE393F'>“示例题库助手”</font>微信公众号回复<font color='#FE393F'>“一级密卷”</font><br><br><b><font color='#FE393F'>免费</font></b> 获取激活码";
        // The markup colours parts of the text and bolds one word. Html.fromHtml turns it into
        // styled text for the TextView.
        tvReceiveType2.setText(Html.fromHtml(html));
    }

    /**
     * 激活码输入框
     */
    private void bindInputView(BaseViewHolder holder) {
        EditText edReceiveType3 = holder.itemView.findViewById(R.id.edReceiveType3);
        TextView tvReceiveType3Btn = holder.itemView.findViewById(R.id.tvReceiveType3Btn);
        // Only onTextChanged does work: it copies the whole field text into activationCode so the
        // paper row buttons can check it.
        edReceiveType3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activationCode = edReceiveType3.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvReceiveType3Btn.setOnClickListener(v -> {
            // Reads the field directly rather than activationCode, which holds the same text after
            // any edit.
            String code = edReceiveType3.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                //匹配激活码
                if (!TextUtils.isEmpty(UserUtils.getActivationCode(this)) && UserUtils.getActivationCode(this).equals(code)) {
                    //匹配成功
                    showToast(getResources().getString(R.string.success_ed_code));
                    UserUtils.saveActivationCode(this, code);
                    // Same save-and-reload path as the paper row button, so both ways of entering
                    // a code unlock the page alike.
                    loadData();
                } else {
                    showToast(getResources().getString(R.string.error_ed_code));
                }
            } else {
                //没有输入激活码
                showToast(getResources().getString(R.string.not_ed_code));
            }
        });
    }

    /**
     * Rebuilds items from scratch. First comes a type 1 banner. Then, for num 1 to 3, comes a type
     * 2 row whose description holds that paper's question count and its number of distinct title
     * types. Types 3 and 4 are added only while the page is locked. Every item spans 8, the grid's
     * full width, so each sits on its own row.
     */
    private void loadData() {
        items.clear();
        items.add(new MyMultiItemEntity(1, 8));
        for (int i = 0; i < 3; i++) {
            //获取数据库数据，这里每次对应三套
            int num = i + 1;
            QueryBuilder<OneLevelExam> builder = AppApplication.getDaoSession().getOneLevelExamDao().queryBuilder();
            // Fetches all questions with this Num. An empty result gives a count of 0 and zero
            // types.
            List<OneLevelExam> examQuestions = builder.where(OneLevelExamDao.Properties.Num.eq(num)).list();
            //试卷道数
            int count = examQuestions.size();
            //标题种类个数
            List<Integer> titleType = new ArrayList<>();//将题目的种类进行临时保存
            for (OneLevelExam oneLevelExam : examQuestions) {
                titleType.add(oneLevelExam.getTitle_type());
            }
            //临时保存的list加入set里面进行过滤重复数据
            Set<Integer> set = new LinkedHashSet<>(titleType);
            //set转list
            List<Integer> titleTypeNo = new ArrayList<>(set);
            // Worked example: with title types [1, 1, 2, 3, 3], count is 5 and the LinkedHashSet
            // leaves titleTypeNo.size() at 3. Both numbers fill the placeholders of
            // item_receive_multi_fun3.
            items.add(new MyMultiItemEntity(2, 8, new ReceiveBean(
                    getResources().getString(R.string.item_receive_multi_fun1, num),
                    getResources().getString(R.string.item_receive_multi_fun2, num),
                    getResources().getString(R.string.item_receive_multi_fun3, count, titleTypeNo.size())
            )));
        }
        // Same unlock test as the paper rows. When unlocked, the page title changes and the two
        // code rows are left out.
        if (!TextUtils.isEmpty(UserUtils.getActivationCode(this)) && UserUtils.getSavedActivationCode(this).equals(UserUtils.getActivationCode(this))) {
            //已经输入激活码，激活码输入框移除
            titleText.setText(R.string.multi_main1_type_4_fun7);
        } else {
            items.add(new MyMultiItemEntity(3, 8));
            items.add(new MyMultiItemEntity(4, 8));
            titleText.setText(R.string.receive_title);
        }
        // A full refresh is used because the list can shrink from 6 items to 4 after unlocking.
        adapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        adapter = new ReceiveAdapter(items);
        // Each item's size becomes its span out of the grid's 8 columns.
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> items.get(position).getSize());
        recycleView.setLayoutManager(new GridLayoutManager(this, 8));
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(this);
        setContentView(R.layout.activity_receive);
        // Views must be bound before initRecycler touches recycleView and before loadData sets
        // titleText.
        ButterKnife.bind(this);
        initRecycler();
        loadData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        goBack();
    }

    /**
     * Maps item types 1 to 4 to layouts and routes each bind to the matching method of the outer
     * activity.
     */
    private class ReceiveAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<MyMultiItemEntity, BaseViewHolder> {

        public ReceiveAdapter(List<MyMultiItemEntity> data) {
            super(data);
            addItemType(1, R.layout.item_multi_main1_type_2);
            addItemType(2, R.layout.item_receive_multi_type1);
            addItemType(3, R.layout.item_receive_multi_type2);
            addItemType(4, R.layout.item_receive_multi_type3);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, MyMultiItemEntity item) {
            // Switches on the holder's view type, which equals the item type. An unknown type
            // binds nothing.
            switch (helper.getItemViewType()) {
                case 1:
                    bindBannerView(helper);
                    break;
                case 2:
                    bindReceiveView(helper, (ReceiveBean) item.getObject());
                    break;
                case 3:
                    bindTypeTwoView(helper);
                    break;
                case 4:
                    bindInputView(helper);
                    break;
            }
        }
    }
}
