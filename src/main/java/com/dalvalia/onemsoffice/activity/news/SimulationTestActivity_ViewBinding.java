/*
 * Wires SimulationTestActivity to its layout. The constructor looks up each bound view in the
 * source view, assigns it to the activity's fields, and attaches click listeners that all forward
 * to onViewClicked. The one-argument constructor searches the activity's whole window. unbind
 * reverses this work by clearing the fields and the listeners, and it may run only once per
 * binding.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SimulationTestActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the activity's fields; it becomes null after unbind, which
     * marks the binding as released.
     */
    private SimulationTestActivity target;

    /**
     * References to the clickable views are kept so that unbind can remove their listeners without
     * looking them up again.
     */
    private View viewBack;
    private View viewExamLogin;
    private View viewExamStartPhone;
    private View viewExamStartComputer;
    private View viewRelLogin;
    private View viewAddStudyGroup;

    @UiThread
    public SimulationTestActivity_ViewBinding(SimulationTestActivity target) {
        // Uses the decor view as the root, so every id is searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimulationTestActivity_ViewBinding(final SimulationTestActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is missing or has the wrong
        // type, so the layout must contain all of these views.
        target.examUserHead = Utils.findRequiredViewAsType(source, R.id.exam_user_head, "field 'examUserHead'", CircleImageView.class);
        target.examUserName = Utils.findRequiredViewAsType(source, R.id.exam_user_name, "field 'examUserName'", TextView.class);
        target.examUserDesc = Utils.findRequiredViewAsType(source, R.id.exam_user_desc, "field 'examUserDesc'", TextView.class);
        target.examCourseDesc = Utils.findRequiredViewAsType(source, R.id.exam_course_desc, "field 'examCourseDesc'", TextView.class);
        target.examTimeDesc = Utils.findRequiredViewAsType(source, R.id.exam_time_desc, "field 'examTimeDesc'", TextView.class);
        target.examEnvironmentDesc = Utils.findRequiredViewAsType(source, R.id.exam_environment_desc, "field 'examEnvironmentDesc'", TextView.class);
        // exam_login is both a field and a click source, so it is found once, cast to
        // RelativeLayout for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.exam_login, "field 'examLogin' and method 'onViewClicked'");
        target.examLogin = Utils.castView(view, R.id.exam_login, "field 'examLogin'", RelativeLayout.class);
        viewExamLogin = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, so a fast double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining ids are click sources only, so their description string names just the
        // method, for use in error messages.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_start_computer, "method 'onViewClicked'");
        viewExamStartComputer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exam_start_phone, "method 'onViewClicked'");
        viewExamStartPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_login, "method 'onViewClicked'");
        viewRelLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onViewClicked'");
        viewAddStudyGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and checking it for null makes a second unbind throw instead
        // of running twice.
        SimulationTestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released even if a later step throws.
        this.target = null;

        // Nulling these fields drops the activity's references to its views.
        target.examUserHead = null;
        target.examUserName = null;
        target.examUserDesc = null;
        target.examCourseDesc = null;
        target.examTimeDesc = null;
        target.examEnvironmentDesc = null;
        target.examLogin = null;

        // Removing the listeners breaks the link each view holds to the activity through the
        // anonymous listeners that capture target.
        viewExamLogin.setOnClickListener(null);
        viewExamLogin = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewExamStartComputer.setOnClickListener(null);
        viewExamStartComputer = null;
        viewExamStartPhone.setOnClickListener(null);
        viewExamStartPhone = null;
        viewRelLogin.setOnClickListener(null);
        viewRelLogin = null;
        viewAddStudyGroup.setOnClickListener(null);
        viewAddStudyGroup = null;
    }
}
