/*
 * Connects a MainFragment5 instance to the views of its inflated layout and routes their clicks
 * back to it. The constructor looks up each view under source by resource id, stores some of them
 * in the fragment's own fields, and gives each clickable view a debouncing listener that calls
 * target.onViewClicked(v). The private view fields keep those clickable views so unbind() can
 * reach them later. unbind() reverses all of this once: it empties the fragment's view fields and
 * detaches each listener, and a second call throws IllegalStateException.
 */
package com.dalvalia.onemsoffice.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainFragment5_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set in the constructor and cleared by unbind(), so null here means the
     * binding has already been released.
     */
    private MainFragment5 target;

    /**
     * Views that received a click listener, kept only so unbind() can detach it; each is assigned
     * once in the constructor and set back to null in unbind().
     */
    private View viewStudyGroup;
    private View viewCustomer;
    private View viewSet;
    private View viewOrder;
    private View viewCoupons;
    private View viewActivationCode;
    private View viewRecommend;

    private View viewCourseSwitch;
    private View viewDownload;
    private View viewGivePraise;

    private View viewExamOutline;
    private View viewQueryResults;
    private View viewQueryCertificate;
    private View viewCertificateDirectMail;
    private View viewPerformanceAnalysisReport;
    private View viewNote;
    private View viewError;
    private View viewCollect;
    private View viewLinerUser;
    private View viewShareWeChat;
    private View viewShareCircleFriends;
    private View viewShareQq;
    private View viewShareQqSpace;

    /**
     * Must run on the main thread with source holding the fragment's layout. findRequiredView and
     * findRequiredViewAsType throw IllegalStateException when an id is not found under source, and
     * the typed lookups also throw when the view has another class; the quoted text names the
     * field or method in that error message. Lookups run top to bottom, so a missing view stops
     * binding partway, with the earlier fields already set.
     */
    @UiThread
    public MainFragment5_ViewBinding(final MainFragment5 target, View source) {
        this.target = target;

        // The view at this id must be a CircleImageView from the circleimageview library, or the
        // typed lookup throws.
        target.fragment5Head = Utils.findRequiredViewAsType(source, R.id.fragment5_head, "field 'fragment5Head'", CircleImageView.class);
        target.fragment5Name = Utils.findRequiredViewAsType(source, R.id.fragment5_name, "field 'fragment5Name'", TextView.class);
        target.fragment5Desc = Utils.findRequiredViewAsType(source, R.id.fragment5_desc, "field 'fragment5Desc'", TextView.class);
        target.fragment5NotebookNum = Utils.findRequiredViewAsType(source, R.id.fragment5_notebook_num, "field 'fragment5NotebookNum'", TextView.class);
        target.fragment5ErrorNum = Utils.findRequiredViewAsType(source, R.id.fragment5_error_num, "field 'fragment5ErrorNum'", TextView.class);
        target.fragment5CollectNum = Utils.findRequiredViewAsType(source, R.id.fragment5_collect_num, "field 'fragment5CollectNum'", TextView.class);
        // Reused for each clickable view: it is found, cast into a fragment field where the
        // fragment needs one, remembered in this binding's private field, and then given a
        // listener.
        View view;
        // This view is both a fragment field and a click source, so it is found untyped first and
        // cast afterwards. The description names both uses, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.fragment5_study_group, "field 'fragment5StudyGroup' and method 'onViewClicked'");
        target.fragment5StudyGroup = Utils.castView(view, R.id.fragment5_study_group, "field 'fragment5StudyGroup'", TextView.class);
        viewStudyGroup = view;
        // DebouncingOnClickListener ignores a click that follows another click from any
        // DebouncingOnClickListener before the main thread has moved on. A fast double tap, or
        // taps on two items at once, therefore reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same onViewClicked, so the fragment can only tell
                // the items apart through v, for example through v.getId().
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View with no cast and no listener, so any view class is accepted at
        // this id. It needs no private field because unbind() only has to null the fragment's
        // reference.
        target.fragment5StudyLine = Utils.findRequiredView(source, R.id.fragment5_study_line, "field 'fragment5StudyLine'");
        // From here on, the views are click sources only: the fragment gets no field for them, and
        // only this binding's private fields hold them.
        view = Utils.findRequiredView(source, R.id.fragment5_customer, "method 'onViewClicked'");
        viewCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_set, "method 'onViewClicked'");
        viewSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_order, "method 'onViewClicked'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_coupons, "method 'onViewClicked'");
        viewCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_activation_code, "method 'onViewClicked'");
        viewActivationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_recommend, "method 'onViewClicked'");
        viewRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_course_switch, "method 'onViewClicked'");
        viewCourseSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment5_download, "method 'onViewClicked'");
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_give_praise, "method 'onViewClicked'");
        viewGivePraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment5_exam_outline, "method 'onViewClicked'");
        viewExamOutline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_query_results, "method 'onViewClicked'");
        viewQueryResults = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_query_certificate, "method 'onViewClicked'");
        viewQueryCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_certificate_direct_mail, "method 'onViewClicked'");
        viewCertificateDirectMail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment5_performance_analysis_report, "method 'onViewClicked'");
        viewPerformanceAnalysisReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_note, "method 'onViewClicked'");
        viewNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_error, "method 'onViewClicked'");
        viewError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_collect, "method 'onViewClicked'");
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up by R.id.fragment_liner_user, without the fragment5_ prefix, so the layout must
        // keep exactly this id.
        view = Utils.findRequiredView(source, R.id.fragment_liner_user, "method 'onViewClicked'");
        viewLinerUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The share items use the same listener pattern and the same onViewClicked entry point as
        // the menu items above.
        view = Utils.findRequiredView(source, R.id.share_we_chat, "method 'onViewClicked'");
        viewShareWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_circle_friends, "method 'onViewClicked'");
        viewShareCircleFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
        viewShareQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_space, "method 'onViewClicked'");
        viewShareQqSpace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the binding. Setting this.target to null before anything else makes any later call
     * fail at the check below instead of running against stale views.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainFragment5 target = this.target;
        // A second unbind() ends here with an exception, so each constructed binding may be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references lets the old view tree be collected while the
        // fragment object itself can still live on.
        target.fragment5Head = null;
        target.fragment5Name = null;
        target.fragment5Desc = null;
        target.fragment5NotebookNum = null;
        target.fragment5ErrorNum = null;
        target.fragment5CollectNum = null;
        target.fragment5StudyGroup = null;
        target.fragment5StudyLine = null;

        // Each anonymous listener captures target, so clearing it removes the reference from these
        // views back to the fragment before the view fields themselves are dropped.
        viewStudyGroup.setOnClickListener(null);
        viewStudyGroup = null;
        viewCustomer.setOnClickListener(null);
        viewCustomer = null;
        viewSet.setOnClickListener(null);
        viewSet = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewCoupons.setOnClickListener(null);
        viewCoupons = null;
        viewActivationCode.setOnClickListener(null);
        viewActivationCode = null;
        viewRecommend.setOnClickListener(null);
        viewRecommend = null;
        viewCourseSwitch.setOnClickListener(null);
        viewCourseSwitch = null;

        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewGivePraise.setOnClickListener(null);
        viewGivePraise = null;

        viewExamOutline.setOnClickListener(null);
        viewExamOutline = null;
        viewQueryResults.setOnClickListener(null);
        viewQueryResults = null;
        viewQueryCertificate.setOnClickListener(null);
        viewQueryCertificate = null;
        viewCertificateDirectMail.setOnClickListener(null);
        viewCertificateDirectMail = null;

        viewPerformanceAnalysisReport.setOnClickListener(null);
        viewPerformanceAnalysisReport = null;
        viewNote.setOnClickListener(null);
        viewNote = null;
        viewError.setOnClickListener(null);
        viewError = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewLinerUser.setOnClickListener(null);
        viewLinerUser = null;
        viewShareWeChat.setOnClickListener(null);
        viewShareWeChat = null;
        viewShareCircleFriends.setOnClickListener(null);
        viewShareCircleFriends = null;
        viewShareQq.setOnClickListener(null);
        viewShareQq = null;
        viewShareQqSpace.setOnClickListener(null);
        viewShareQqSpace = null;
    }
}
