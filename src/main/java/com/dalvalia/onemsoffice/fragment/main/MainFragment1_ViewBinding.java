/*
 * Binds the home screen's views to its fragment: each required view under the given root is found
 * by id and stored in the matching fragment field. Every clickable id gets a debouncing listener
 * that forwards to the fragment's single onViewClicked method. topSelect and tvOffice are both
 * stored fields and click targets; the other views are either display-only fields or click-only
 * views held solely by this binding. The constructor must finish before the fragment touches any
 * field, and unbind reverses everything once: it nulls the fragment fields first, then detaches
 * every listener.
 */
package com.dalvalia.onemsoffice.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dalvalia.onemsoffice.R;

/**
 * Every click listener below captures the constructor's target parameter, so the fragment stays
 * reachable from its views until unbind detaches them.
 */
public class MainFragment1_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. unbind treats a null value as a repeated
   * call.
   */
  private MainFragment1 target;

  /**
   * Each view field below exists so unbind can reach the view again to remove its listener. The
   * constructor assigns them in declaration order.
   */
  private View viewTopSelect;

  private View viewTvOffice;

  private View viewRlShowCustomer;

  private View viewRlShowWeCharDialog;

  private View viewTvTab1;

  private View viewTvTab2;

  private View viewTvTab3;

  private View viewTvTab4;

  private View viewTvTab5;

  private View viewTvTab6;

  private View viewTvTab7;

  private View viewTvTab8;

  private View viewGoSale;

  private View viewExamEstimate;

  private View viewReportCard;

  private View viewProfessionalDry;

  private View viewTvExamOutline;

  private View viewTvComputerDownload;

  private View viewShareWeChat;

  private View viewShareCircleFriends;

  private View viewShareQq;

  private View viewShareQqSpace;

  private View viewMoreFreeLive;

  private View viewRecommendGoStudy;

  private View viewFreeTopic;

  private View viewFreeVideo;

  private View viewOnTheSprint;

  private View viewFreeWord;

  /**
   * Runs on the UI thread. The source root must already contain every listed id, because none of
   * these lookups is optional.
   */
  @UiThread
  public MainFragment1_ViewBinding(final MainFragment1 target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. findRequiredView fails if the id is
    // absent, and castView then fails if the view found is not a TextView. The description names
    // both uses, so the error points at the right binding.
    view = Utils.findRequiredView(source, R.id.top_select, "field 'topSelect' and method 'onViewClicked'");
    target.topSelect = Utils.castView(view, R.id.top_select, "field 'topSelect'", TextView.class);
    // Kept separately from target.topSelect because unbind nulls that field before it detaches the
    // listener.
    viewTopSelect = view;
    // Taps that arrive before the debouncing listener re-arms are dropped, so a double tap fires
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this constructor forwards to this one method with the tapped
        // view. The fragment must therefore branch on that view, for example on its id.
        target.onViewClicked(clicked);
      }
    });
    // Display-only fields are looked up and type-checked in one call. A missing id, or a view of
    // another class, throws here during binding and names the field.
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'imageBanner'", Banner.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.llStudy = Utils.findRequiredViewAsType(source, R.id.llStudy, "field 'llStudy'", LinearLayout.class);
    target.tvBestHour = Utils.findRequiredViewAsType(source, R.id.tv_best_hour, "field 'tvBestHour'", TextView.class);
    target.tvTenHour = Utils.findRequiredViewAsType(source, R.id.tv_ten_hour, "field 'tvTenHour'", TextView.class);
    target.tvAHour = Utils.findRequiredViewAsType(source, R.id.tv_a_hour, "field 'tvAHour'", TextView.class);
    target.tvAMinutes = Utils.findRequiredViewAsType(source, R.id.tv_a_minutes, "field 'tvAMinutes'", TextView.class);
    target.tvTenMinutes = Utils.findRequiredViewAsType(source, R.id.tv_ten_minutes, "field 'tvTenMinutes'", TextView.class);
    target.tvASeconds = Utils.findRequiredViewAsType(source, R.id.tv_a_seconds, "field 'tvASeconds'", TextView.class);
    target.tvTenSeconds = Utils.findRequiredViewAsType(source, R.id.tv_ten_seconds, "field 'tvTenSeconds'", TextView.class);
    target.buyBanner = Utils.findRequiredViewAsType(source, R.id.buy_banner, "field 'buyBanner'", Banner.class);
    target.saleImage = Utils.findRequiredViewAsType(source, R.id.sale_image, "field 'saleImage'", ImageView.class);
    target.saleName = Utils.findRequiredViewAsType(source, R.id.sale_name, "field 'saleName'", TextView.class);
    target.salePrice = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'salePrice'", TextView.class);
    target.salePriceNow = Utils.findRequiredViewAsType(source, R.id.sale_price_now, "field 'salePriceNow'", TextView.class);
    target.saleNum = Utils.findRequiredViewAsType(source, R.id.sale_num, "field 'saleNum'", TextView.class);
    target.linerFlashSale = Utils.findRequiredViewAsType(source, R.id.liner_flash_sale, "field 'linerFlashSale'", LinearLayout.class);
    target.linerTitleFreeLive = Utils.findRequiredViewAsType(source, R.id.liner_title_free_live, "field 'linerTitleFreeLive'", LinearLayout.class);
    target.freeLiveRecycle = Utils.findRequiredViewAsType(source, R.id.free_live_recycle, "field 'freeLiveRecycle'", RecyclerView.class);
    target.relFreeLive = Utils.findRequiredViewAsType(source, R.id.rel_free_live, "field 'relFreeLive'", RelativeLayout.class);
    target.videoRecycle = Utils.findRequiredViewAsType(source, R.id.video_recycle, "field 'videoRecycle'", RecyclerView.class);
    // tvOffice repeats the topSelect pattern partway through the field lookups, so fields and
    // listeners are interleaved. The order does not change the result; only the success of every
    // lookup matters.
    view = Utils.findRequiredView(source, R.id.tv_office, "field 'tvOffice' and method 'onViewClicked'");
    target.tvOffice = Utils.castView(view, R.id.tv_office, "field 'tvOffice'", TextView.class);
    viewTvOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh layout and banners are library widget types, and the class check still applies.
    // The layout must declare these classes or subclasses of them.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recommendBuyBanner = Utils.findRequiredViewAsType(source, R.id.recommend_buy_banner, "field 'recommendBuyBanner'", Banner.class);
    target.recommendCover = Utils.findRequiredViewAsType(source, R.id.recommend_cover, "field 'recommendCover'", ImageView.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommendTitle'", TextView.class);
    target.recommendNum = Utils.findRequiredViewAsType(source, R.id.recommend_num, "field 'recommendNum'", TextView.class);
    target.recommendLiner = Utils.findRequiredViewAsType(source, R.id.recommend_liner, "field 'recommendLiner'", LinearLayout.class);
    target.freeWordName = Utils.findRequiredViewAsType(source, R.id.free_word_name, "field 'freeWordName'", TextView.class);
    target.freeWordImage = Utils.findRequiredViewAsType(source, R.id.free_word_image, "field 'freeWordImage'", ImageView.class);
    target.freeWordNum = Utils.findRequiredViewAsType(source, R.id.free_word_num, "field 'freeWordNum'", TextView.class);
    // From here on the views are click-only. The fragment gets no field for them, and the
    // binding's own field is the only reference later used to detach the listener.
    view = Utils.findRequiredView(source, R.id.rlShowCustomer, "method 'onViewClicked'");
    viewRlShowCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShowWeCharDialog, "method 'onViewClicked'");
    viewRlShowWeCharDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each of the eight tab views gets its own listener instance, but all of them call the same
    // fragment method.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "method 'onViewClicked'");
    viewTvTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "method 'onViewClicked'");
    viewTvTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "method 'onViewClicked'");
    viewTvTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4, "method 'onViewClicked'");
    viewTvTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab5, "method 'onViewClicked'");
    viewTvTab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab6, "method 'onViewClicked'");
    viewTvTab6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab7, "method 'onViewClicked'");
    viewTvTab7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab8, "method 'onViewClicked'");
    viewTvTab8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_sale, "method 'onViewClicked'");
    viewGoSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_estimate, "method 'onViewClicked'");
    viewExamEstimate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_card, "method 'onViewClicked'");
    viewReportCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.professional_dry, "method 'onViewClicked'");
    viewProfessionalDry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_outline, "method 'onViewClicked'");
    viewTvExamOutline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_computer_download, "method 'onViewClicked'");
    viewTvComputerDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four share views also end up in onViewClicked. Only the view passed along distinguishes
    // a share tap from any other tap.
    view = Utils.findRequiredView(source, R.id.share_we_chat, "method 'onViewClicked'");
    viewShareWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle_friends, "method 'onViewClicked'");
    viewShareCircleFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_space, "method 'onViewClicked'");
    viewShareQqSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_free_live, "method 'onViewClicked'");
    viewMoreFreeLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_go_study, "method 'onViewClicked'");
    viewRecommendGoStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_topic, "method 'onViewClicked'");
    viewFreeTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_video, "method 'onViewClicked'");
    viewFreeVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.on_the_sprint, "method 'onViewClicked'");
    viewOnTheSprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_word, "method 'onViewClicked'");
    viewFreeWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the field nulling below can still reach
    // the fragment.
    MainFragment1 target = this.target;
    // A second call throws here instead of going on to the view fields below, which the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the binding is marked cleared first, it stays marked even if a later step in this
    // method throws.
    this.target = null;

    // After these assignments any fragment code that reads a view field sees null. The fragment
    // should not touch its views once unbind has run.
    target.topSelect = null;
    target.imageBanner = null;
    target.tvStudy = null;
    target.llStudy = null;
    target.tvBestHour = null;
    target.tvTenHour = null;
    target.tvAHour = null;
    target.tvAMinutes = null;
    target.tvTenMinutes = null;
    target.tvASeconds = null;
    target.tvTenSeconds = null;
    target.buyBanner = null;
    target.saleImage = null;
    target.saleName = null;
    target.salePrice = null;
    target.salePriceNow = null;
    target.saleNum = null;
    target.linerFlashSale = null;
    target.linerTitleFreeLive = null;
    target.freeLiveRecycle = null;
    target.relFreeLive = null;
    target.videoRecycle = null;
    target.tvOffice = null;
    target.refresh = null;
    target.recommendBuyBanner = null;
    target.recommendCover = null;
    target.recommendTitle = null;
    target.recommendNum = null;
    target.recommendLiner = null;
    target.freeWordName = null;
    target.freeWordImage = null;
    target.freeWordNum = null;

    // Detaching each listener releases the anonymous class, and with it the captured fragment,
    // from the view. Nulling the binding field then drops the binding's own hold on the view.
    viewTopSelect.setOnClickListener(null);
    viewTopSelect = null;
    // tvOffice, like topSelect, is detached through the binding's own field, because its fragment
    // field was already nulled above.
    viewTvOffice.setOnClickListener(null);
    viewTvOffice = null;
    viewRlShowCustomer.setOnClickListener(null);
    viewRlShowCustomer = null;
    viewRlShowWeCharDialog.setOnClickListener(null);
    viewRlShowWeCharDialog = null;
    viewTvTab1.setOnClickListener(null);
    viewTvTab1 = null;
    viewTvTab2.setOnClickListener(null);
    viewTvTab2 = null;
    viewTvTab3.setOnClickListener(null);
    viewTvTab3 = null;
    viewTvTab4.setOnClickListener(null);
    viewTvTab4 = null;
    viewTvTab5.setOnClickListener(null);
    viewTvTab5 = null;
    viewTvTab6.setOnClickListener(null);
    viewTvTab6 = null;
    viewTvTab7.setOnClickListener(null);
    viewTvTab7 = null;
    viewTvTab8.setOnClickListener(null);
    viewTvTab8 = null;
    viewGoSale.setOnClickListener(null);
    viewGoSale = null;
    viewExamEstimate.setOnClickListener(null);
    viewExamEstimate = null;
    viewReportCard.setOnClickListener(null);
    viewReportCard = null;
    viewProfessionalDry.setOnClickListener(null);
    viewProfessionalDry = null;
    viewTvExamOutline.setOnClickListener(null);
    viewTvExamOutline = null;
    viewTvComputerDownload.setOnClickListener(null);
    viewTvComputerDownload = null;
    viewShareWeChat.setOnClickListener(null);
    viewShareWeChat = null;
    viewShareCircleFriends.setOnClickListener(null);
    viewShareCircleFriends = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareQqSpace.setOnClickListener(null);
    viewShareQqSpace = null;
    viewMoreFreeLive.setOnClickListener(null);
    viewMoreFreeLive = null;
    viewRecommendGoStudy.setOnClickListener(null);
    viewRecommendGoStudy = null;
    viewFreeTopic.setOnClickListener(null);
    viewFreeTopic = null;
    viewFreeVideo.setOnClickListener(null);
    viewFreeVideo = null;
    viewOnTheSprint.setOnClickListener(null);
    viewOnTheSprint = null;
    // After this last removal the binding holds no view and no fragment reference.
    viewFreeWord.setOnClickListener(null);
    viewFreeWord = null;
  }
}
