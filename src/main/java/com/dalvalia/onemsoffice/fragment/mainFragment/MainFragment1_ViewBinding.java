/*
 * Binds the views of a home-screen layout into the fields of a MainFragment1 and routes clicks
 * from seventeen views to that fragment's single onViewClicked method. The constructor looks up
 * each id in the given root view, casts the view where a typed field is needed, and installs a
 * debounced click listener. Views that only take clicks are held in private fields, because
 * nothing on the fragment stores them. unbind reverses all of this exactly once: it clears the
 * fragment fields, removes every listener and drops the held views, and a second call throws.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.view.View;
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

public class MainFragment1_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
     * already run.
     */
    private MainFragment1 target;
    /**
     * Each of these holds a view that got a click listener, so unbind can detach that listener
     * later.
     */
    private View viewSelectCourse;
    private View viewAdBanner;
    private View viewRelCustomer;
    private View viewRelWechat;
    private View viewTab1;
    private View viewTab2;
    private View viewTab3;
    private View viewTab4;
    private View viewTab5;
    private View viewTab6;
    private View viewTab7;
    private View viewTab8;
    private View viewFreeLiveMore;
    private View viewShareWeChat;
    private View viewShareCircleFriends;
    private View viewShareQq;
    private View viewShareQqZone;

    @UiThread
    public MainFragment1_ViewBinding(final MainFragment1 target, View source) {
        this.target = target;

        // Scratch variable reused for each lookup that also needs a listener; after wiring, it is
        // copied into the matching private field.
        View view;
        view = Utils.findRequiredView(source, R.id.select_course, "field 'selectCourse' and method 'onViewClicked'");
        target.selectCourse = Utils.castView(view, R.id.select_course, "field 'selectCourse'", TextView.class);
        viewSelectCourse = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable post has run
        // on the main thread, so a fast double tap calls onViewClicked only once. The guard is
        // shared by all such listeners, so a near-simultaneous tap on another bound view is
        // dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The anonymous listener captures target, so the view keeps the fragment reachable
                // until unbind removes the listener.
                target.onViewClicked(clicked);
            }
        });
        // Views bound only as fields get no listener and so need no private copy for cleanup.
        target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'imageBanner'", Banner.class);
        target.tvStudyDesc = Utils.findRequiredViewAsType(source, R.id.tv_study_desc, "field 'tvStudyDesc'", TextView.class);
        target.linerStudyDay = Utils.findRequiredViewAsType(source, R.id.liner_study_day, "field 'linerStudyDay'", LinearLayout.class);
        target.freeLiveRecycle = Utils.findRequiredViewAsType(source, R.id.free_live_recycle, "field 'freeLiveRecycle'", RecyclerView.class);
        target.linerFreeLive = Utils.findRequiredViewAsType(source, R.id.liner_free_live, "field 'linerFreeLive'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // adBanner is both a fragment field and a click source. Its view is also kept in
        // viewAdBanner so unbind can still clear the listener after the fragment field is nulled.
        view = Utils.findRequiredView(source, R.id.ic_banner_id, "field 'adBanner' and method 'onViewClicked'");
        target.adBanner = Utils.castView(view, R.id.ic_banner_id, "field 'adBanner'", Banner.class);
        viewAdBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linerGoodVideo = Utils.findRequiredViewAsType(source, R.id.liner_good_video, "field 'linerGoodVideo'", LinearLayout.class);
        target.goodVideoRecycle = Utils.findRequiredViewAsType(source, R.id.good_video_recycle, "field 'goodVideoRecycle'", RecyclerView.class);
        target.linerPingtuan = Utils.findRequiredViewAsType(source, R.id.liner_pingtuan, "field 'linerPingtuan'", LinearLayout.class);
        target.listPingtuanContainer = Utils.findRequiredViewAsType(source, R.id.listPingtuanContainer, "field 'listPingtuanContainer'", RelativeLayout.class);
        target.pingtuanRecyclerView = Utils.findRequiredViewAsType(source, R.id.listPingtuan, "field 'pingtuanRecyclerView'", RecyclerView.class);
        // These ids are click sources only: nothing on the fragment is assigned, and the private
        // field is the only reference kept for cleanup.
        view = Utils.findRequiredView(source, R.id.rel_customer, "method 'onViewClicked'");
        viewRelCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_wechat, "method 'onViewClicked'");
        viewRelWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The eight tabs share onViewClicked with every other source here, so telling one tab from
        // another depends on the clicked view's id inside that method.
        view = Utils.findRequiredView(source, R.id.tab1, "method 'onViewClicked'");
        viewTab1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab2, "method 'onViewClicked'");
        viewTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab3, "method 'onViewClicked'");
        viewTab3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab4, "method 'onViewClicked'");
        viewTab4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab5, "method 'onViewClicked'");
        viewTab5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab6, "method 'onViewClicked'");
        viewTab6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab7, "method 'onViewClicked'");
        viewTab7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab8, "method 'onViewClicked'");
        viewTab8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.free_live_more, "method 'onViewClicked'");
        viewFreeLiveMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The four share views are wired last; a lookup failure earlier in this constructor leaves
        // them without listeners and the fragment only partly filled.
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
        view = Utils.findRequiredView(source, R.id.share_qq_zone, "method 'onViewClicked'");
        viewShareQqZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Can run only once per binding. target is read into a local and this.target is nulled before
     * anything else, so a repeated call hits the null check and throws instead of touching fields
     * that are already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the old view hierarchy be collected while the
        // fragment object itself lives on.
        target.selectCourse = null;
        target.imageBanner = null;
        target.tvStudyDesc = null;
        target.linerStudyDay = null;
        target.freeLiveRecycle = null;
        target.linerFreeLive = null;
        target.refresh = null;
        target.adBanner = null;
        target.linerGoodVideo = null;
        target.goodVideoRecycle = null;
        target.linerPingtuan = null;
        target.listPingtuanContainer = null;
        target.pingtuanRecyclerView = null;

        // Listeners are removed before the references are dropped, because each listener captures
        // the fragment and would keep it reachable from its view. These fields are never null
        // here: a constructor that did not throw has set every one of them.
        viewSelectCourse.setOnClickListener(null);
        viewSelectCourse = null;
        viewAdBanner.setOnClickListener(null);
        viewAdBanner = null;
        viewRelCustomer.setOnClickListener(null);
        viewRelCustomer = null;
        viewRelWechat.setOnClickListener(null);
        viewRelWechat = null;
        viewTab1.setOnClickListener(null);
        viewTab1 = null;
        viewTab2.setOnClickListener(null);
        viewTab2 = null;
        viewTab3.setOnClickListener(null);
        viewTab3 = null;
        viewTab4.setOnClickListener(null);
        viewTab4 = null;
        viewTab5.setOnClickListener(null);
        viewTab5 = null;
        viewTab6.setOnClickListener(null);
        viewTab6 = null;
        viewTab7.setOnClickListener(null);
        viewTab7 = null;
        viewTab8.setOnClickListener(null);
        viewTab8 = null;
        viewFreeLiveMore.setOnClickListener(null);
        viewFreeLiveMore = null;
        viewShareWeChat.setOnClickListener(null);
        viewShareWeChat = null;
        viewShareCircleFriends.setOnClickListener(null);
        viewShareCircleFriends = null;
        viewShareQq.setOnClickListener(null);
        viewShareQq = null;
        viewShareQqZone.setOnClickListener(null);
        viewShareQqZone = null;
    }
}
