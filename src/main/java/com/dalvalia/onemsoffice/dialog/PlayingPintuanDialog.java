/*
 * Lists up to ten ongoing group purchases in a centered dialog. Each row shows the initiator's
 * avatar and name, how many people are still needed with that number colored, a countdown to the
 * stop time, and a button that passes the row's GroupPurchaseBean to GoClickListener. onCreate
 * builds the adapter first, then wraps each bean as a type-1 ListMultipleEntity spanning all six
 * grid columns, so each purchase fills a full row. Countdown views are recorded in countDownMap as
 * rows bind, so stopAllCountDown can zero them all.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.dalvalia.onemsoffice.model.ListMultipleEntity;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.view.NoStyleCountDownTime;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PlayingPintuanDialog extends Dialog {

    @BindView(R.id.dialogPlayPintuanList)
    RecyclerView dialogPlayPintuanList;

    private Context context;
    /**
     * The caller's list is read only in initView and must be non-null by then.
     */
    private List<LiveCourse.GroupPurchaseBean> groupPurchases;
    private PintuanAdapter adapter;

    private GoClickListener listener;

    /**
     * The same list is handed to the adapter and read by the span lookup, so items added here show
     * after notifyDataSetChanged.
     */
    private ArrayList<ListMultipleEntity> dataList = new ArrayList<>();
    /**
     * Keyed by the countdown view's hashCode. A recycled holder brings back the same view and
     * therefore the same key.
     */
    private SparseArray<NoStyleCountDownTime> countDownMap = new SparseArray<>();

    /**
     * Added to each bean's "now" value when computing remaining time.
     */
    private long timeOffset = 0;

    public PlayingPintuanDialog(@NonNull Context context,List<LiveCourse.GroupPurchaseBean> groupPurchases,
                                GoClickListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.groupPurchases = groupPurchases;
        this.listener=listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_playing_pintuan, null);
        setContentView(root);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, root);

        initAdapter();

        // A missing key defaults to the current time, which makes timeOffset about 0.
        long totalTime = MmkvStore.getLong("joinCousetotalTime", System.currentTimeMillis());
        // Example: stored 1,000,000 ms and now 1,005,000 ms give an offset of 5,000 ms.
        timeOffset = System.currentTimeMillis() - totalTime;
        int size = groupPurchases.size();
        // Caps the rows at ten. For example, 15 purchases show the first 10 and 3 purchases show
        // 3.
        size = size > 10 ? 10 : size;
        for (int i = 0; i < size; i++) {
            LiveCourse.GroupPurchaseBean bean = groupPurchases.get(i);
            // Type 1 matches the adapter's registered layout, and span 6 equals the grid's span
            // count, so each item is full width.
            ListMultipleEntity<LiveCourse.GroupPurchaseBean> entity =
                    new ListMultipleEntity<>(1, 6);
            entity.setObject(bean);
            dataList.add(entity);
        }
        // Needed because dataList is filled after the adapter was attached in initAdapter.
        adapter.notifyDataSetChanged();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    private void initAdapter() {
        adapter = new PintuanAdapter(dataList);
        // Six columns. Each item spans all six, so the grid shows a single column.
        GridLayoutManager manager = new GridLayoutManager(context, 6);
        dialogPlayPintuanList.setLayoutManager(manager);
        // Reads spans by position from dataList, which must stay the adapter's own data list for
        // positions to match.
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                ListMultipleEntity entity = dataList.get(position);
                return entity.getSpanSize();
            }
        });
        dialogPlayPintuanList.setAdapter(adapter);
    }

    private void bindItemView(BaseViewHolder helper, ListMultipleEntity item) {
        CircleImageView mHeader = helper.getView(R.id.dialogItemPlayPintuanHeader);
        TextView mName = helper.getView(R.id.dialogItemPlayPintuanName);
        TextView mRemain = helper.getView(R.id.dialogItemPlayPintuanRemainNumber);
        NoStyleCountDownTime mTime = helper.getView(R.id.dialogItemPlayPintuanDownTime);
        TextView mGo = helper.getView(R.id.dialogItemPlayPintuanGo);

        LiveCourse.GroupPurchaseBean bean = (LiveCourse.GroupPurchaseBean) item.getObject();
        ImageLoader.loadAvatar(context,bean.getUserPic(),mHeader);
        mName.setText(bean.getUserName());
        String restrictNum = String.valueOf(bean.getWaitNum());
        // Every "##" in the template becomes the waiting count.
        String buyTip = context.getString(R.string.playing_pintuan_remain_number_tip)
                .replace("##", restrictNum);
        // lastIndexOf picks the last place the number appears. For example, "need 3 more" with 3
        // gives start 5 and end 6. The template must contain "##", or a -1 start reaches setSpan.
        int fillColorStartPosition = buyTip.lastIndexOf(restrictNum);
        int fillColorEndPosition = fillColorStartPosition + restrictNum.length();
        SpannableStringBuilder style = new SpannableStringBuilder(buyTip);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ED4F3E")), fillColorStartPosition,
                fillColorEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mRemain.setText(style);
        // Remaining milliseconds are stop minus the bean's "now" plus timeOffset. Example: stop
        // 10,000,000, now 9,000,000 and offset 5,000 give 995,000.
        long endTime = CommonUtils.parseDateToMillis(bean.getStopTime(), "") - (CommonUtils.parseDateToMillis(bean.getNow(), "") + timeOffset);
        // A recycled holder already has an entry, so its countdown is reset to the new row's time
        // before being reconfigured.
        NoStyleCountDownTime countDownTime = countDownMap.get(mTime.hashCode());
        if (countDownTime != null) {
            countDownTime.setTime(endTime);
        }
        mTime.setAllTime(endTime);
        mTime.attach(mTime);
        mTime.setOnFinishListener(new NoStyleCountDownTime.OnFinishListener() {
            @Override
            public void onFinish() {
            }
        });
        // put replaces an earlier entry under the same key, so the map never holds more entries
        // than there are countdown views.
        countDownMap.put(mTime.hashCode(), mTime);

        // The captured bean is the one bound to this row. The listener is called without a null
        // check and must be supplied.
        mGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 listener.onGoClick(bean);
            }
        });

    }

    /**
     * Sets each recorded countdown to 0 ms, covering every view bound so far, whether or not it is
     * still on screen.
     */
    public void stopAllCountDown() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            int key = countDownMap.keyAt(i);
            NoStyleCountDownTime obj = countDownMap.get(key);
            if (obj != null) {
                obj.setTime(0L);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick(R.id.dialogPlayPintuanClose)
    public void onViewClicked(View view) {
        // Only the close button is routed here. It dismisses without any listener callback.
        switch (view.getId()) {
            case R.id.dialogPlayPintuanClose:
                dismiss();
                break;
        }
    }

    /**
     * Registers only view type 1 with the row layout. Each bound row is delegated to the dialog's
     * bindItemView.
     */
    private class PintuanAdapter extends BaseMultiItemQuickAdapter<ListMultipleEntity, BaseViewHolder> {

        public PintuanAdapter(List<ListMultipleEntity> data) {
            super(data);
            addItemType(1, R.layout.item_playing_pintuan);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleEntity item) {
            // Items of any other type are left unbound.
            switch (helper.getItemViewType()) {
                case 1:
                    bindItemView(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    public interface GoClickListener{
        void onGoClick(LiveCourse.GroupPurchaseBean itemData);
    }
}
