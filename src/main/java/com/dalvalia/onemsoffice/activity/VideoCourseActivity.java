/*
 * Shows the video course screen: a ViewPager holding one ComprehensiveVideoFragment under two text
 * tabs, whose size and boldness follow the pager's scroll position. Tab clicks move the pager. The
 * on-screen back button and the hardware Back key both go through exitPage(), which posts an
 * IsBack event on EventBus before leaving.
 */
package com.dalvalia.onemsoffice.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.CourseTabAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.fragment.videoCourse.ComprehensiveVideoFragment;
import com.dalvalia.onemsoffice.mode.IsBack;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoCourseActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView titleText;
  @BindView(R.id.video_course_free)
  TextView videoCourseFree;
  @BindView(R.id.video_course_zht)
  TextView videoCourseZht;
  @BindView(R.id.video_course_viewpager)
  ViewPager videoCourseViewpager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_course);
    // Binding must come after setContentView so the annotated views exist, since titleText and the
    // pager are used right after.
    ButterKnife.bind(this);
    titleText.setText("视频课");
    initViewPager();
  }

  private void initViewPager() {
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(new ComprehensiveVideoFragment());
    CourseTabAdapter pagerAdapter = new CourseTabAdapter(getSupportFragmentManager(), fragments);
    videoCourseViewpager.setAdapter(pagerAdapter);
    // Keeps up to two pages on each side of the current one alive instead of rebuilding them.
    videoCourseViewpager.setOffscreenPageLimit(2);
    videoCourseViewpager.setCurrentItem(0);
    videoCourseViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Shifts to the 1-based numbering that updateTabStyle uses. While page 0 is shown or
        // scrolled from, position 0 becomes 1, and the first tab is enlarged and bolded.
        updateTabStyle(position + 1);
      }

      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Acting only when getRepeatCount() is 0 ignores auto-repeat events from a held key. Returning
    // true consumes the event, so super.onKeyDown is not reached for Back.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      exitPage();
      return true;
    }
    return super.onKeyDown(keyCode, event);

  }


  /**
   * Position 1 sets the free tab to 18 and the other tab to 16, with bold on the larger one;
   * position 2 swaps them. Any other value leaves both tabs unchanged.
   */
  private void updateTabStyle(int position) {
    if (position == 1) {
      videoCourseFree.setTextSize(18);
      setTextBold(videoCourseFree, true);
      videoCourseZht.setTextSize(16);
      setTextBold(videoCourseZht, false);
    } else if (position == 2) {
      videoCourseFree.setTextSize(16);
      setTextBold(videoCourseFree, false);
      videoCourseZht.setTextSize(18);
      setTextBold(videoCourseZht, true);

    }
  }

  /**
   * Bolding goes through the paint's fake-bold flag rather than a typeface, so the font set on the
   * TextView stays the same.
   */
  private void setTextBold(TextView title, Boolean flag) {
    TextPaint tp = title.getPaint();
    tp.setFakeBoldText(flag);
  }

  @OnClick({R.id.back, R.id.video_course_free, R.id.video_course_zht})
  public void onViewClicked(View view) {
    // Each tab's pager index is updateTabStyle's number minus one: the free tab is page 0 and the
    // other tab is page 1.
    switch (view.getId()) {
      case R.id.back:
        exitPage();
        break;
      case R.id.video_course_free:
        videoCourseViewpager.setCurrentItem(0);
        break;
      case R.id.video_course_zht:
        videoCourseViewpager.setCurrentItem(1);
        break;
    }
  }

  private void exitPage() {
    // The IsBack(true) event is sent before goBack() runs.
    EventBus.getDefault().post(new IsBack(true));
    goBack();
  }

}
