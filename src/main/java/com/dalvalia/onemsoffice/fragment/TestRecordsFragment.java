/*
 * Shows one recorded exam question with its options, correct and chosen answers, explanation,
 * practice statistics and personal note. createView binds the views, registers with EventBus and
 * opens the exam DAO, then fills the fields from the fragment arguments before building the option
 * list. Notes are edited in another screen: onClick passes this fragment's position and current
 * note as extras. A NoteInfo event carrying the same position updates the shown note and writes it
 * to the OneLevelExam table. onDestroyView unbinds the views and unregisters from EventBus.
 */
package com.dalvalia.onemsoffice.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.EditActivity;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.news.MultipleChoiceVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.util.StringUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.greendao.OneCumpterTypeDao;
import com.dalvalia.onemsoffice.greendao.OneLevelExamDao;
import com.dalvalia.onemsoffice.mode.Exam;
import com.dalvalia.onemsoffice.model.eventbus.NoteInfo;
import com.dalvalia.onemsoffice.mode.OneCumpterType;
import com.dalvalia.onemsoffice.mode.OneLevelExam;
import com.dalvalia.onemsoffice.model.topic.SelectionInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TestRecordsFragment extends BaseFragment2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_jixie)
    TextView tvJixie;
    @BindView(R.id.liner_model)
    LinearLayout linerModel;
    @BindView(R.id.tv_pratcise)
    TextView tvPratcise;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvMyAnswer)
    TextView tvMyAnswer;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvAddNote)
    TextView tvAddNote;
    @BindView(R.id.llAnswer)
    LinearLayout llAnswer;
    @BindView(R.id.tvMyAnswerDesc)
    TextView tvMyAnswerDesc;
    Unbinder unbinder;
    /**
     * Question read from the arguments in loadExam. onClick and onEventMainThread read its fields
     * afterwards.
     */
    private Exam exam;
    private BaseRecyclerAdapter adapter;
    private List<SelectionInfo> selections = new ArrayList<>();
    private OneLevelExamDao examDao;
    /**
     * Index taken from the arguments. It tags the note-edit request and filters incoming NoteInfo
     * events.
     */
    private int position;

    private void initDao() {
        examDao = AppApplication.getDaoSession().getOneLevelExamDao();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.do_exercise_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The DAO must exist before loadExam queries it. loadExam must fill selections before
        // setupRecycler builds the adapter over that list.
        initDao();
        loadExam();
        setupRecycler();
        return view;
    }

    public void setupRecycler() {
        adapter = new BaseRecyclerAdapter<SelectionInfo>(getActivity(), selections, R.layout.item_do_exercise) {

            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new TitleHodler(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, SelectionInfo info) {
                TitleHodler hodler = (TitleHodler) holder;
                if (info != null) {
                    hodler.mTvTitle.setText(Html.fromHtml(info.getSelection()));
                }
                // imgStatus picks the option colour: 1 gives custom_blue, 0 gives color333333, and
                // any other value gives the red colour.
                int integer = info.getImgStatus();
                if (integer == 1) {
                    hodler.mTvTitle.setTextColor(getResources().getColor(R.color.custom_blue));
                } else if (integer == 0) {
                    hodler.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                } else {
                    hodler.mTvTitle.setTextColor(getResources().getColor(R.color.colorEF4C4C));
                }
            }

        };
        // Vertical scrolling is disabled on this layout manager, so the list itself never scrolls.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        recyview.setLayoutManager(manager);
        recyview.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    public void loadExam() {
        // If there are no arguments or no exam in them, no field is filled and selections stays
        // empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            exam = (Exam) bundle.getSerializable("exam");
            position = bundle.getInt("position");
            if (exam != null) {
                // A stored row with the same id supplies the explanation and replaces the desc
                // carried in the argument. If no row matches, the argument's desc is kept.
                List<OneLevelExam> list = examDao.queryBuilder().where(OneLevelExamDao.Properties.Id.eq(exam.getId())).list();
                if (list != null && list.size() > 0) {
                    exam.setDesc(list.get(0).getDesc());
                }
                // The leading spaces indent the first line of the title and of the explanation.
                String tString = "           " + Html.fromHtml(exam.getTitle());
                tvTitle.setText(tString);
                tvAnswer.setText(exam.getAnswer());
                String jxString = "      " + StringUtils.formatHtml(exam.getDesc());
                tvJixie.setText(Html.fromHtml(jxString));
                long pracTimes = exam.getPracticeTimes();
                tvPratcise.setText(pracTimes + "");
                // With zero practice the rate shows 0% and no division is done. Otherwise the rate
                // is correct/practice*100 rounded, so 3 correct out of 7 gives 42.86, shown as
                // 43%.
                if (pracTimes == 0) {
                    tvCorrect.setText("0%");
                } else {
                    int cct = (int) Math.round(((double) exam.getCorrectCount()) / pracTimes * 100);
                    tvCorrect.setText(cct + "%");
                }
                // An empty note shows the placeholder string. onClick compares against this same
                // string to tell the placeholder from a real note.
                if (TextUtils.isEmpty(exam.getNote())) {
                    tvNote.setText(getResources().getString(R.string.tv_no_note));
                } else {
                    tvNote.setText(exam.getNote());
                    tvAddNote.setText("编辑笔记");
                }
                // Each nonzero entry overwrites tvMyAnswer with its option letter, so the last
                // nonzero selection is the one shown. The text turns red if any nonzero
                // selection's letter differs from the answer.
                Integer[] integers = exam.getSelectPos();
                for (Integer x : integers) {
                    if (x != 0) {
                        tvMyAnswer.setText(AppUtils.getOptionLetter(x));
                        if (!exam.getAnswer().equals(AppUtils.getOptionLetter(x))) {
                            tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));
                        }
                    }
                }
                List<SelectionInfo> selectionInfos = exam.getSelectionInfos();
                // selections is cleared and refilled in place. A null or empty option list leaves
                // it empty.
                selections.clear();
                if (selectionInfos != null && selectionInfos.size() != 0) {
                    selections.addAll(selectionInfos);
                }
            }
        }
    }

    @OnClick({R.id.tvAddNote, R.id.llAddNote, R.id.video_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddNote:
            case R.id.tvAddNote:
                // llAddNote and tvAddNote share this branch. The placeholder text is never sent,
                // so the note extra is present only when a real note is shown.
                Bundle bundle = new Bundle();
                String s1 = tvNote.getText().toString();
                bundle.putInt("pos", position);
                if (!TextUtils.isEmpty(s1) && !s1.equals(getResources().getString(R.string.tv_no_note))) {
                    bundle.putString("note", s1);
                }
                openActivity(EditActivity.class, bundle);
                break;

            case R.id.video_play:
                // VIP users and members get the video for this question's type, found by
                // title_type, and nothing opens if no type row matches. Everyone else goes to the
                // general multiple-choice video screen with a fixed title.
                if (UserUtils.isVip(getActivity()) || UserUtils.isMember(getActivity())) {
                    OneCumpterTypeDao typeDao = AppApplication.getDaoSession().getOneCumpterTypeDao();
                    List<OneCumpterType> list = typeDao.queryBuilder().where(OneCumpterTypeDao.Properties.Id.eq(exam.getTitle_type())).list();
                    if (list != null && list.size() > 0) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", list.get(0).getEmphasis());
                        bundle1.putString("url", list.get(0).getVideo());
                        openActivity(PlayVideoActivity.class, bundle1);
                    }
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "选择题精讲考点视频");
                    openActivity(MultipleChoiceVideoActivity.class, bundle1);
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteInfo info) {
        // Events whose pos differs from this fragment's position are ignored.
        if (info.getPos() == position) {
            String s = info.getNote();
            if (TextUtils.isEmpty(s)) {
                tvNote.setText(getResources().getString(R.string.tv_no_note));
                // A full OneLevelExam is rebuilt from the current exam with the note argument set
                // to null. updateInTx then writes it over the stored row with the same id.
                OneLevelExam exam1 = new OneLevelExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(), exam.getAnswer(),
                        exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(),
                        exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), null, exam.getCorrectCount());
                examDao.updateInTx(exam1);
                tvAddNote.setText("点击添加");
            } else {
                tvNote.setText(s);
                // Same rebuild as the branch above, but carrying the new note text, and the button
                // label switches to editing.
                OneLevelExam exam1 = new OneLevelExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(), exam.getAnswer(),
                        exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(),
                        exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), s, exam.getCorrectCount());
                examDao.updateInTx(exam1);
                tvAddNote.setText("编辑笔记");
            }
        }
    }

    /**
     * Static row holder whose CheckedTextView is injected by ButterKnife on construction.
     */
    static class TitleHodler extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;

        public TitleHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
