/*
 * Shows a pass-rate screen as a six-column grid that is built once from a JSON "data" extra, with
 * three buttons that each open another screen and then leave this one. initData parses the extras
 * into passRateBean and the type flag. It then fills entities in a fixed order: one header row,
 * the contentOneList cells, one hint row, and one row per contentTwoList string. In
 * PassRateAdapter.convert, each row's item type picks its layout and binder, and the span lookup
 * reads the row's span to decide how many of the six columns it fills. The binders read
 * passRateBean directly, so it must be parsed before any row binds.
 */
package com.dalvalia.onemsoffice.activity;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.main1.DrainageVideoActivity;
import com.dalvalia.onemsoffice.activity.main1.OrderPracticeActivity;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.ListMultipleEntity;
import com.dalvalia.onemsoffice.model.passrate.PassRateBean;
import com.dalvalia.onemsoffice.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 过级率页
 */
public class PassRateActivity extends BaseActivity {

    /**
     * Filled by the generated binding class when ButterKnife.bind runs, so it is null before that
     * call.
     */
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private PassRateAdapter adapter;
    /**
     * The adapter is given this same list instance, so rows appended here after setAdapter only
     * show once notifyDataSetChanged runs. Each entry's first constructor number matches an item
     * type registered in the adapter (1 to 5). Its second number is the span out of 6 that the
     * lookup returns.
     */
    private ArrayList<ListMultipleEntity> entities = new ArrayList<>();

    /**
     * Parsed once in initData and read again at bind time by bindItemRate1 and bindItemRate3.
     */
    private PassRateBean passRateBean;

    /**
     * 1：跳转引导视频页，其他：跳转顺序练习页
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);   //全透明
        setContentView(R.layout.activity_pass_rate);
        // Must follow setContentView so that the views to bind exist.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key gives -1, which the click handler treats like any value other than 1:
            // it opens order practice.
            type = bundle.getInt("type", -1);
            String data = bundle.getString("data", "");
            passRateBean = JsonUtils.fromJson(data, PassRateBean.class);
        }

        adapter = new PassRateAdapter(entities);

        // Six columns let spans of 6, 3 and 2 give a full-width row, two cells per row, or three
        // cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        recycleView.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // The position indexes entities directly, which works because the adapter's data
                // is this list and no adapter headers are added here.
                return entities.get(position).getSpanSize();
            }
        });
        recycleView.setAdapter(adapter);

        // Header row: full width and carrying no object, because bindItemRate1 takes the pass rate
        // from passRateBean itself.
        ListMultipleEntity multipleEntity = new ListMultipleEntity(1, 6);
        entities.add(multipleEntity);

        List<PassRateBean.ContentOneListBean> contentOneList = passRateBean.getContentOneList();
        // A null list returns early, which skips the hint row, the second-part rows and the
        // notifyDataSetChanged call.
        if (contentOneList == null) {
            return;
        }
        // The cell layout depends on how many entries there are. For example, 4 entries become
        // four type-2 cells of span 2, so three fit on the first row and one on the second. With 2
        // entries, you get two type-3 cells of span 3 side by side.
        if (contentOneList.size() > 2) {
            for (int i = 0; i < contentOneList.size(); i++) {
                PassRateBean.ContentOneListBean contentOneListBean = contentOneList.get(i);
                ListMultipleEntity multipleEntity2 = new ListMultipleEntity(2, 2);
                multipleEntity2.setIndex(i);
                multipleEntity2.setObject(contentOneListBean);
                entities.add(multipleEntity2);
            }
        } else {
            for (int i = 0; i < contentOneList.size(); i++) {
                PassRateBean.ContentOneListBean contentOneListBean = contentOneList.get(i);
                ListMultipleEntity multipleEntity2 = new ListMultipleEntity(3, 3);
                multipleEntity2.setIndex(i);
                multipleEntity2.setObject(contentOneListBean);
                entities.add(multipleEntity2);
            }
        }

        // The hint row is added even when the hint is empty; bindItemRate3 then hides its text.
        ListMultipleEntity multipleEntity4 = new ListMultipleEntity(4, 6);
        entities.add(multipleEntity4);

        List<String> contentTwoList = passRateBean.getContentTwoList();
        // The null check sits in the loop condition, so a null list adds no rows but still reaches
        // the notify call.
        for (int i = 0; contentTwoList != null && i < contentTwoList.size(); i++) {
            String s = contentTwoList.get(i);
            ListMultipleEntity multipleEntity5 = new ListMultipleEntity(5, 6);
            multipleEntity5.setIndex(i);
            multipleEntity5.setObject(s);
            entities.add(multipleEntity5);
        }

        // Needed because every row was added after the adapter was attached at setAdapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * The binding class routes all three button clicks here through debouncing listeners.
     */
    @OnClick({R.id.tvPassRateBtn1, R.id.tvPassRateBtn2, R.id.tvPassRateBtn3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPassRateBtn1:
                // The first two buttons behave the same way. With type 1 they open the video
                // screen; with any other value, such as -1 when the extra is missing, they open
                // order practice.
                if (type == 1) {
                    startActivityWithAnim(DrainageVideoActivity.class);
                } else {
                    startActivityWithAnim(OrderPracticeActivity.class);
                }
                removeFromActivityStack();
                break;
            case R.id.tvPassRateBtn2:
                if (type == 1) {
                    startActivityWithAnim(DrainageVideoActivity.class);
                } else {
                    startActivityWithAnim(OrderPracticeActivity.class);
                }
                removeFromActivityStack();
                break;
            case R.id.tvPassRateBtn3:
                // The third button ignores type and always opens the computer question screen.
                startActivityWithAnim(ComputerQuestionActivity.class);
                removeFromActivityStack();
                break;
        }
    }

    /**
     * 第一行渐变色数字
     */
    private void bindItemRate1(BaseViewHolder holder, ListMultipleEntity multipleEntity) {
        TextView textView = holder.getView(R.id.tvItemPassRate1Number);
        textView.setText(passRateBean.getPassRate());
        // Must run after setText, because the gradient width is measured from the text currently
        // set.
        applyGradient(textView);
    }

    /**
     * 过级率第2行上面数据多于两个时显示
     */
    private void bindItemRate2(BaseViewHolder holder, ListMultipleEntity multipleEntity) {
        LinearLayout linearLayout2 = holder.getView(R.id.llItemPassRate2);
        TextView tvItemPassRate2Title = holder.getView(R.id.tvItemPassRate2Title);
        TextView tvItemPassRate2Number = holder.getView(R.id.tvItemPassRate2Number);
        TextView tvItemPassRate2NumberUnit = holder.getView(R.id.tvItemPassRate2NumberUnit);

        // This cast holds because only type-2 and type-3 rows are given a ContentOneListBean in
        // initData.
        PassRateBean.ContentOneListBean contentOneListBean = (PassRateBean.ContentOneListBean) multipleEntity.getObject();
        tvItemPassRate2Title.setText(contentOneListBean.getContent());
        tvItemPassRate2Number.setText(contentOneListBean.getData());
        tvItemPassRate2NumberUnit.setText(contentOneListBean.getUnit());
    }

    /**
     * 过级率第2行上面数据不多于两个时显示
     */
    private void bindItemRate22(BaseViewHolder holder, ListMultipleEntity multipleEntity) {
        LinearLayout linearLayout2 = holder.getView(R.id.llItemPassRate22);
        TextView tvItemPassRate2Title = holder.getView(R.id.tvItemPassRate22Title);
        TextView tvItemPassRate2Number = holder.getView(R.id.tvItemPassRate22Number);
        TextView tvItemPassRate2NumberUnit = holder.getView(R.id.tvItemPassRate22NumberUnit);

        PassRateBean.ContentOneListBean contentOneListBean = (PassRateBean.ContentOneListBean) multipleEntity.getObject();
        tvItemPassRate2Title.setText(contentOneListBean.getContent());
        tvItemPassRate2Number.setText(contentOneListBean.getData());
        tvItemPassRate2NumberUnit.setText(contentOneListBean.getUnit());
    }

    /**
     * 温馨提示，为空时隐藏
     */
    private void bindItemRate3(BaseViewHolder holder, ListMultipleEntity multipleEntity) {
        TextView tvItemPassRate3Hint = holder.getView(R.id.tvItemPassRate3Hint);
        // TextUtils.isEmpty treats both null and "" as empty, so either case hides the hint.
        if (TextUtils.isEmpty(passRateBean.getHint())) {
            tvItemPassRate3Hint.setVisibility(View.GONE);
        } else {
            // Both visibility states are set explicitly because a recycled holder may still carry
            // GONE from an earlier bind.
            tvItemPassRate3Hint.setVisibility(View.VISIBLE);
            tvItemPassRate3Hint.setText(passRateBean.getHint());
        }
    }

    /**
     * 第二部分内容，按 HTML 显示
     */
    private void bindItemRate4(BaseViewHolder holder, ListMultipleEntity multipleEntity) {
        TextView tvItemPassRate4Content = holder.getView(R.id.tvItemPassRate4Content);

        // Only type-5 rows are given a String object, so this cast matches how initData builds
        // them.
        String content = (String) multipleEntity.getObject();

        // Tags in the string are rendered as styled text rather than shown literally.
        tvItemPassRate4Content.setText(Html.fromHtml(content));
    }

    /**
     * A non-static inner class, so convert can call the activity's bind methods and reach
     * passRateBean.
     */
    private class PassRateAdapter extends BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder> {

        public PassRateAdapter(List<ListMultipleEntity> data) {
            super(data);
            // These type numbers must match the first constructor number used in initData and the
            // cases in convert. Note the offset between type and layout name: 3 uses
            // item_pass_rate22, 4 uses item_pass_rate3 and 5 uses item_pass_rate4.
            addItemType(1, R.layout.item_pass_rate1);
            addItemType(2, R.layout.item_pass_rate2);
            addItemType(3, R.layout.item_pass_rate22);
            addItemType(4, R.layout.item_pass_rate3);
            addItemType(5, R.layout.item_pass_rate4);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleEntity multipleEntity) {
            // Dispatches on the holder's view type; a type with no case here binds nothing.
            switch (holder.getItemViewType()) {
                case 1:
                    bindItemRate1(holder, multipleEntity);
                    break;
                case 2:
                    bindItemRate2(holder, multipleEntity);
                    break;
                case 3:
                    bindItemRate22(holder, multipleEntity);
                    break;
                case 4:
                    bindItemRate3(holder, multipleEntity);
                    break;
                case 5:
                    bindItemRate4(holder, multipleEntity);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    private void applyGradient(TextView textView) {
        // The pixel width of the current text at the current paint size, used as the gradient's
        // end x. The colour therefore runs from the start colour at the left edge to the end
        // colour where the text ends.
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        float textHeight = textView.getPaint().getTextSize();
        int textStartColor = getResources().getColor(R.color.colorFF9421);//开始颜色
        int textEndColor = getResources().getColor(R.color.colorFF3932);//结束颜色

        // Both y values are 0, so the gradient is horizontal. CLAMP keeps the end colour for any
        // pixels past textWidth.
        LinearGradient mTextShader = new LinearGradient(0f, 0f, textWidth, 0, textStartColor, textEndColor, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mTextShader);
        // Forces a redraw so the new shader takes effect on the text already shown.
        textView.invalidate();
    }

}
