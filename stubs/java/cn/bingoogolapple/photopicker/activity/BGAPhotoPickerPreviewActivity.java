// Stand-in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity: pages through photos and lets the user change which are chosen.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * "完成" returns the chosen photos with RESULT_OK. Leaving any other way returns the photos that
 * were chosen on entry, unchanged, with RESULT_CANCELED.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> previewPhotos;
    private ArrayList<String> selected;
    private ArrayList<String> selectedOnEntry;
    private int maxChooseCount;
    private ViewPager2 pager;
    private TextView title;
    private TextView submit;
    private TextView choose;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** Callers pass false: the photos come from the picker, so the choose toggle is shown. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The chosen paths this screen returned; empty when there are none. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos != null ? photos : new ArrayList<>();
    }

    private static ArrayList<String> copy(ArrayList<String> photos) {
        return photos != null ? new ArrayList<>(photos) : new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        previewPhotos = copy(intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS));
        selectedOnEntry = copy(intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS));
        selected = copy(selectedOnEntry);
        maxChooseCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(this);
        pager.setAdapter(PickerViews.photoPages(previewPhotos, null));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = PickerViews.bar(this);
        top.addView(PickerViews.text(this, "返回", v -> onBackPressed()));
        title = PickerViews.text(this, "", null);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        submit = PickerViews.text(this, "", v -> finishWith(RESULT_OK, selected));
        top.addView(submit);
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = PickerViews.bar(this);
        bottom.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        choose = PickerViews.text(this, "", v -> toggleCurrent());
        bottom.addView(choose);
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        int position = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        if (position >= 0 && position < previewPhotos.size()) {
            pager.setCurrentItem(position, false);
        }
        refresh();
    }

    private void refresh() {
        int position = pager.getCurrentItem();
        title.setText(previewPhotos.isEmpty() ? "" : (position + 1) + "/" + previewPhotos.size());
        submit.setText("完成(" + selected.size() + "/" + maxChooseCount + ")");
        boolean chosen = position < previewPhotos.size() && selected.contains(previewPhotos.get(position));
        choose.setText(chosen ? "✓ 已选择" : "○ 选择");
    }

    private void toggleCurrent() {
        int position = pager.getCurrentItem();
        if (position >= previewPhotos.size()) {
            return;
        }
        String photo = previewPhotos.get(position);
        if (!selected.remove(photo)) {
            if (selected.size() >= maxChooseCount) {
                Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(photo);
        }
        refresh();
    }

    private void finishWith(int resultCode, ArrayList<String> photos) {
        setResult(resultCode, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos));
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, selectedOnEntry);
    }
}
