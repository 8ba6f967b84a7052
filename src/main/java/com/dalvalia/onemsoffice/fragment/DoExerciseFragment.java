/*
 * Shows one multiple-choice question taken from a Serializable Exam in the fragment arguments,
 * with its options in a RecyclerView whose rows are coloured by each SelectionInfo's mode and
 * imgStatus. Tapping an option stores the 1-based choice in the exam's selectPos, scores it in
 * checkAnswer, updates the practice count and accuracy, and posts EventOptions and NextTopic
 * events on EventBus. SelectMode events open or hide the answer panels. NoteInfo events for this
 * page rewrite the note and store it through OneLevelExamDao. createView binds views, gets the
 * DAO, loads data and builds the adapter in that order, and onDestroyView undoes the binding and
 * the registration.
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
import com.dalvalia.onemsoffice.activity.main1.EditNoteActivity;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.course.MultipleChoiceVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.util.StringUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.greendao.OneCumpterTypeDao;
import com.dalvalia.onemsoffice.greendao.OneLevelExamDao;
import com.dalvalia.onemsoffice.model.eventbus.EventOptions;
import com.dalvalia.onemsoffice.mode.Exam;
import com.dalvalia.onemsoffice.model.eventbus.NextTopic;
import com.dalvalia.onemsoffice.model.eventbus.NoteInfo;
import com.dalvalia.onemsoffice.mode.OneCumpterType;
import com.dalvalia.onemsoffice.mode.OneLevelExam;
import com.dalvalia.onemsoffice.model.eventbus.SelectMode;
import com.dalvalia.onemsoffice.model.topic.SelectionInfo;
import com.dalvalia.onemsoffice.dialog.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 未做与已做1级试题
 */

public class DoExerciseFragment extends BaseFragment2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_jixie)
    TextView tvJixie;
    /**
     * Returned by ButterKnife.bind in createView and released in onDestroyView.
     */
    Unbinder unbinder;
    private BaseRecyclerAdapter adapter;
    private OneLevelExamDao examDao;
    /**
     * Shared by the adapter, checkAnswer and the event handlers; selectPos[0] holds the chosen
     * option as a 1-based index, and 0 means no choice.
     */
    private Exam exam;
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
    /**
     * Page position read from the arguments. It is sent as "pos" to the note editor, matched
     * against NoteInfo events, and sent minus one in EventOptions.
     */
    private int position;
    private CustomDialog loadingDialog;

    /**
     * Needs the views already bound, because it hides both answer panels; they stay hidden until a
     * choice exists or a SelectMode event opens them.
     */
    private void initDao() {
        examDao = AppApplication.getDaoSession().getOneLevelExamDao();
        linerModel.setVisibility(View.GONE);
        llAnswer.setVisibility(View.GONE);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.do_exercise_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; the two onEventMainThread overloads are the
        // subscribers.
        EventBus.getDefault().register(this);
        // examDao must be set before initExamData queries it, and the list must be filled before
        // setupRecyclerView hands it to the adapter.
        initDao();
        initExamData();
        setupRecyclerView();
        return view;
    }

    /**
     * The adapter keeps this same list instance, so initExamData clears and refills it instead of
     * replacing it, and checkAnswer writes imgStatus into its rows.
     */
    private List<SelectionInfo> selectionInfos = new ArrayList<>();

    //初始化适配器
    public void setupRecyclerView() {
        adapter = new BaseRecyclerAdapter<SelectionInfo>(getActivity(), selectionInfos, R.layout.item_do_exercise) {

            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new TitleHodler(view);
            }

            @Override
            public void bindViewHolder(final RecyclerView.ViewHolder holder, final int position, final SelectionInfo entity) {
                final TitleHodler titleHolder = (TitleHodler) holder;

                if (entity != null) {
                    titleHolder.mTvTitle.setText(Html.fromHtml(entity.getSelection()));
                }
                // These my-answer rows are views of the fragment, not of the row, so each bind
                // resets them to visible and a mode 2 row hides them again.
                tvMyAnswerDesc.setVisibility(View.VISIBLE);
                tvMyAnswer.setVisibility(View.VISIBLE);
                // Mode 1 colours by imgStatus: 1 is blue, 0 is neutral, and any other value, such
                // as 2 for a wrong pick, is red.
                if (entity.getMode() == 1) {
                    if (entity.getImgStatus() == 1) {
                        titleHolder.mTvTitle.setTextColor(getResources().getColor(R.color.custom_blue));
                    } else if (entity.getImgStatus() == 0) {
                        titleHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                    } else {
                        titleHolder.mTvTitle.setTextColor(getResources().getColor(R.color.colorEF4C4C));
                    }
                } else if (entity.getMode() == 2) {
                    linerModel.setVisibility(View.VISIBLE);
                    llAnswer.setVisibility(View.VISIBLE);

                    tvMyAnswerDesc.setVisibility(View.GONE);
                    tvMyAnswer.setVisibility(View.GONE);

                    // Mode 2 highlights the correct option by turning the answer letter into a
                    // 1-based index. For example, answer "C" gives 3, so the row at adapter
                    // position 2 turns blue; a letter other than A to D leaves 0 and no row is
                    // blue.
                    int pos = 0;
                    switch (exam.getAnswer()) {
                        case "A":
                            pos = 1;
                            break;
                        case "B":
                            pos = 2;
                            break;
                        case "C":
                            pos = 3;
                            break;
                        case "D":
                            pos = 4;
                            break;
                    }

                    if ((position + 1) == pos) {
                        titleHolder.mTvTitle.setTextColor(getResources().getColor(R.color.custom_blue));
                    } else {
                        titleHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                    }
                } else {
                    // Other modes show the current choice: the row whose 1-based index equals
                    // selectPos[0] is checked and blue, and every other row is unchecked.
                    if (exam.getSelectPos()[0] == (position + 1)) {
                        titleHolder.mTvTitle.setChecked(true);
                    } else {
                        titleHolder.mTvTitle.setChecked(false);
                    }
                    if (titleHolder.mTvTitle.isChecked()) {
                        titleHolder.mTvTitle.setTextColor(getResources().getColor(R.color.custom_blue));
                    } else {
                        titleHolder.mTvTitle.setTextColor(getResources().getColor(R.color.color333333));
                    }
                }

                titleHolder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here position is the adapter row; DoExerciseFragment.this.position is
                        // the page.
                        SelectionInfo entity = selectionInfos.get(position);
                        // Mode 2 rows ignore taps. In modes other than 3, a tap is also ignored
                        // once any row has a nonzero imgStatus set by checkAnswer, so only the
                        // first pick is scored; mode 3 skips that check and allows repeated picks.
                        if (entity.getMode() == 2) {
                            return;
                        }
                        boolean isSubmit = true;
                        if (entity.getMode() != 3) {
                            for (SelectionInfo info : selectionInfos) {
                                if (info.getImgStatus() != 0) {
                                    isSubmit = false;
                                    break;
                                }
                            }
                        }

                        if (!isSubmit) {
                            return;
                        }

                        EventOptions event = new EventOptions();
                        // The event carries the zero-based page index, which is the page position
                        // minus one, and the exam's selectPos array.
                        event.setPosition(DoExerciseFragment.this.position - 1);
                        // Tapping the checked row resets the choice to 0. Any other row stores its
                        // 1-based index; for example, the third row stores 3.
                        if (titleHolder.mTvTitle.isChecked()) {
                            Integer[] selectPos = exam.getSelectPos();
                            selectPos[0] = 0;
                            exam.setSelectPos(selectPos);
                            event.setSelectPos(selectPos);
                        } else {
                            Integer[] selectPos = exam.getSelectPos();
                            selectPos[0] = position + 1;
                            exam.setSelectPos(selectPos);
                            event.setSelectPos(selectPos);
                        }

                        // Scoring runs with the tapped row's index in either branch; then the
                        // event is posted and all rows are redrawn with their new colours.
                        checkAnswer(position + 1);
                        postEvent(event);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        //禁止RecyclerView滑动
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        //确保显示顺序无误
        manager.setReverseLayout(false);

        recyview.setLayoutManager(manager);
        recyview.setAdapter(adapter);
    }

    @OnClick({R.id.tvAddNote, R.id.llAddNote, R.id.video_play})
    public void onClick(View view) {
        // Both note views open the editor with the page position as "pos". The placeholder text is
        // never sent as a note, so "note" is present only when real note text is shown.
        switch (view.getId()) {
            case R.id.llAddNote:
            case R.id.tvAddNote:
                Bundle bundle = new Bundle();
                String note = tvNote.getText().toString();
                bundle.putInt("pos", position);
                if (!TextUtils.isEmpty(note) && !note.equals(getResources().getString(R.string.tv_no_note))) {
                    bundle.putString("note", note);
                }
                openActivity(EditNoteActivity.class, bundle);
                break;
            case R.id.video_play:
                // Without both video and course access, this opens MultipleChoiceVideoActivity
                // with a fixed title. Otherwise it looks up the OneCumpterType whose Id equals the
                // exam's title_type and plays that row's video with its emphasis as the title; if
                // no row matches, nothing opens.
                if (!UserUtils.hasVideoAccess(getActivity()) && !UserUtils.hasCourseAccess(getActivity())) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "选择题精讲考点视频");
                    openActivity(MultipleChoiceVideoActivity.class, bundle1);
                } else {
                    List<OneCumpterType> oneCumpterTypes = AppApplication.getDaoSession().getOneCumpterTypeDao().queryBuilder().where(OneCumpterTypeDao.Properties.Id.eq(exam.getTitle_type())).list();
                    if (oneCumpterTypes != null && oneCumpterTypes.size()>0) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title",oneCumpterTypes.get(0).getEmphasis());
                        bundle1.putString("url",oneCumpterTypes.get(0).getVideo());
                        openActivity(PlayVideoActivity.class, bundle1);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the dialog only if one was set.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields become null here, so unregistering in the same step stops the
        // event handlers from writing to those views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectMode selectMode) {
        // Position 0 opens the panels only when some selectPos entry is nonzero, and shows the
        // letter for the last nonzero entry; an array of {0} keeps them hidden. Any other position
        // opens both panels without a check.
        if (selectMode.getPosition() == 0) {
            boolean isOpen = false;
            Integer[] selectPos = exam.getSelectPos();
            for (int position : selectPos) {
                if (position != 0) {
                    isOpen = true;
                }
            }

            if (isOpen) {
                linerModel.setVisibility(View.VISIBLE);
                llAnswer.setVisibility(View.VISIBLE);

                String answer = "";
                for (int pos : exam.getSelectPos()) {
                    if (pos != 0) {
                        answer = AppUtils.getOptionLetter(pos);
                    }
                }
                tvMyAnswer.setText(answer);
            } else {
                linerModel.setVisibility(View.GONE);
                llAnswer.setVisibility(View.GONE);
            }
        } else {
            linerModel.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.VISIBLE);
        }

        // Rows read the exam and toggle these fragment views, so every row is re-bound after the
        // change.
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    public void initExamData() {
        // If the arguments or the exam are missing, exam stays null and the option list stays
        // empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            exam = (Exam) bundle.getSerializable("exam");
            position = bundle.getInt("position");
            if (exam != null) {

                // The stored row with the same id supplies the description; if no row matches, the
                // description carried by the argument stays.
                List<OneLevelExam> list = examDao.queryBuilder().where(OneLevelExamDao.Properties.Id.eq(exam.getId())).list();
                if (list != null && list.size() > 0) {
                    exam.setDesc(list.get(0).getDesc());
                }


                //设置题目
                tvTitle.setText("           " + Html.fromHtml(exam.getTitle()));
                //设置答案
                tvAnswer.setText(exam.getAnswer());
                //解析
                String ds = "      " + StringUtils.formatHtml(exam.getDesc());
                tvJixie.setText(Html.fromHtml(ds));
                long practiceTimes = exam.getPracticeTimes();
                tvPratcise.setText(practiceTimes + "");
                // With no practice yet, the accuracy is shown as "0%" without dividing. Otherwise,
                // for example, 7 correct of 9 gives 77.78, which rounds to 78%.
                if (practiceTimes == 0) {
                    tvCorrect.setText("0%");
                } else {
                    int correct = (int) Math.round(((double) exam.getCorrectCount() / (double) practiceTimes) * 100D);
                    tvCorrect.setText(correct + "%");
                }

                if (TextUtils.isEmpty(exam.getNote())) {
                    tvNote.setText(getResources().getString(R.string.tv_no_note));
                } else {
                    tvNote.setText(exam.getNote());
                    tvAddNote.setText("编辑笔记");
                }

                // Restores an earlier pick: each nonzero entry opens the panels and shows its
                // letter, in red when it differs from the answer. If several entries are nonzero,
                // the last one's letter stays.
                for (int pos : exam.getSelectPos()) {
                    if (pos != 0) {
                        linerModel.setVisibility(View.VISIBLE);
                        llAnswer.setVisibility(View.VISIBLE);

                        tvMyAnswer.setText(AppUtils.getOptionLetter(pos));
                        if (!exam.getAnswer().equals(AppUtils.getOptionLetter(pos))) {
                            tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));
                        }
                    }
                }

                List<SelectionInfo> temp = exam.getSelectionInfos();
                selectionInfos.clear();
                if (temp != null && temp.size() != 0) {
                    selectionInfos.addAll(temp);
                }
            }
        }
    }

    public void postEvent(EventOptions event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Posts a NextTopic holding the two flags, in the order isCorrect, isNext.
     */
    public void postNextMode(boolean isCorrect, boolean isNext) {
        NextTopic nextMode = new NextTopic(isCorrect, isNext);
        EventBus.getDefault().post(nextMode);
    }

    @SuppressLint("SetTextI18n")
    public void checkAnswer(int position) {
        // 正确答案对应的选项序号（从1开始）
        int pos = 0;
        switch (exam.getAnswer()) {
            case "A":
                pos = 1;
                break;
            case "B":
                pos = 2;
                break;
            case "C":
                pos = 3;
                break;
            case "D":
                pos = 4;
                break;
        }
        if (position == pos) {
            // On a correct answer that row gets imgStatus 1. The first NextTopic flag carries the
            // auto-next setting, so without auto-next a correct answer posts (false, true).
            selectionInfos.get(position - 1).setImgStatus(1);
            exam.setCorrectCount(exam.getCorrectCount() + 1);
            exam.setPracticeTimes(exam.getPracticeTimes() + 1);
            if (UserUtils.isAutoNext(Objects.requireNonNull(getActivity()))) {
                postNextMode(true, true);
            } else {
                postNextMode(false, true);
            }
            tvMyAnswer.setTextColor(Color.parseColor("#6E95FD"));
            tvMyAnswer.setText(AppUtils.getOptionLetter(position));
        } else {
            // On a wrong pick, the chosen row gets status 2 and the correct row gets status 1, so
            // in mode 1 they draw red and blue. The error count and practice count each go up by
            // one, and the posted NextTopic is (false, false).
            selectionInfos.get(position - 1).setImgStatus(2);
            selectionInfos.get(pos - 1).setImgStatus(1);
            exam.setErrorCount(exam.getErrorCount() + 1);
            exam.setPracticeTimes(exam.getPracticeTimes() + 1);
            postNextMode(false, false);
            tvMyAnswer.setTextColor(Color.parseColor("#FF0000"));
            tvMyAnswer.setText(AppUtils.getOptionLetter(position));
        }

        // The answer panels open unless the chosen row is in mode 3.
        if (selectionInfos.get(position - 1).getMode() != 3) {
            linerModel.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.VISIBLE);
        }

        tvPratcise.setText(exam.getPracticeTimes() + "");

        // practiceTimes was just incremented, so it is at least 1. For example, 3 correct of 4
        // gives 75%.
        int correct = (int) Math.round(((double) exam.getCorrectCount() / (double) exam.getPracticeTimes()) * 100D);
        tvCorrect.setText(correct + "%");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoteInfo event) {
        // Acts only on notes for this page. It builds a full OneLevelExam from the exam's fields
        // with the note replaced, then updates the stored row by id in a transaction.
        if (event.getPos() == this.position) {
            String note = event.getNote();
            if (TextUtils.isEmpty(note)) {
                tvNote.setText(getResources().getString(R.string.tv_no_note));
                // An empty note is stored as null and the label goes back to the add prompt.
                OneLevelExam build = new OneLevelExam(exam.getId(), exam.getTitle()
                        , exam.getSelection(), exam.getDesc(), exam.getAnswer(), exam.getTitle_type()
                        , exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(), exam.getCollectTime()
                        , exam.getPracticeTimes(), exam.getErrorCount(), null, exam.getCorrectCount());

                examDao.updateInTx(build);
                tvAddNote.setText("点击添加");
            } else {
                tvNote.setText(note);
                // A non-empty note is stored as given and the label switches to the edit prompt.
                OneLevelExam build = new OneLevelExam(exam.getId(), exam.getTitle()
                        , exam.getSelection(), exam.getDesc(), exam.getAnswer(), exam.getTitle_type()
                        , exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(), exam.getCollectTime()
                        , exam.getPracticeTimes(), exam.getErrorCount(), note, exam.getCorrectCount());

                examDao.updateInTx(build);
                tvAddNote.setText("编辑笔记");
            }
        }
    }


    /**
     * Row holder for one option. ButterKnife.bind fills mTvTitle through
     * DoExerciseFragment$TitleHodler_ViewBinding.
     */
    class TitleHodler extends BaseViewHolder2 {

        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;

        public TitleHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
