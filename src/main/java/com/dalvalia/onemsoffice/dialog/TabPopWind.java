/*
 * Fills a full-screen popup with a six-column grid whose adapter builds one cell per entry of
 * exams. Each bind asks stateOf for the entry's state and picks the text colour and background
 * from it. The listener is read at tap time, so it can be set after the popup is built. The popup
 * dismisses itself after every tap, whether or not a listener is set.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.topic.LocalExam;

import java.util.List;

/**
 * Answer sheet: one numbered cell per question. For LocalExam questions the cell shows whether
 * the question is answered, and outside the mock exam (type 2) whether it is right or wrong. A
 * tap reports the question's index (0-based) and closes the sheet.
 */
public class TabPopWind extends PopupWindow {
    private static final int MOCK_EXAM = 2;
    /**
     * NONE means unanswered or not a LocalExam. ANSWERED is used only in the mock exam; RIGHT and
     * WRONG are used everywhere else.
     */
    private static final int STATE_NONE = 0, STATE_ANSWERED = 1, STATE_RIGHT = 2, STATE_WRONG = 3;

    private final Activity activity;
    private final List<?> exams;
    private final int type;
    private OnTabClickListener listener;

    public TabPopWind(Activity activity, List<?> exams, int type) {
        super(activity);
        this.activity = activity;
        this.exams = exams;
        this.type = type;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_tab, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.recycle_tab);
        // Six cells per row, so question 7 opens the second row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        recyclerView.setAdapter(new TabAdapter());
    }

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the same field as setListener, so whichever is called last wins.
     */
    public void setOnItemClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    private int stateOf(Object item) {
        if (!(item instanceof LocalExam)) {
            return STATE_NONE;
        }
        LocalExam exam = (LocalExam) item;
        boolean answered;
        boolean right;
        // Type 0 keeps the chosen option as a 1-based number in the first slot of getSelectPos(),
        // and 0 or null means no choice. For example, 3 maps to 'A' + 3 - 1 = 'C', which is right
        // only if getAnswer() equals "C". A number above 6 counts as answered but never as right.
        if (exam.getType() == 0) {
            Integer picked = exam.getSelectPos()[0];
            answered = picked != null && picked != 0;
            right = answered && picked <= 6 && String.valueOf((char) ('A' + picked - 1)).equals(exam.getAnswer());
        } else {
            // Other types use getImgStatus(): 0 is unanswered, 1 is right, and any other value is
            // wrong.
            answered = exam.getImgStatus() != 0;
            right = exam.getImgStatus() == 1;
        }
        if (!answered) {
            return STATE_NONE;
        }
        // In the mock exam correctness is not shown, so any answered question gets the answered
        // state.
        if (type == MOCK_EXAM) {
            return STATE_ANSWERED;
        }
        return right ? STATE_RIGHT : STATE_WRONG;
    }

    private class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_tab_pop, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView number = holder.itemView.findViewById(R.id.tv_num);
            number.setText(String.valueOf(position + 1));
            // Cell numbers are 1-based, while positions and the reported index are 0-based.
            int state = stateOf(exams.get(position));
            number.setTextColor(state == STATE_NONE ? 0xFF333333 : 0xFFFFFFFF);
            switch (state) {
                case STATE_ANSWERED:
                    number.setBackgroundResource(R.drawable.shape_tab_answered);
                    break;
                case STATE_RIGHT:
                    number.setBackgroundResource(R.drawable.shape_tab_right);
                    break;
                case STATE_WRONG:
                    number.setBackgroundResource(R.drawable.shape_tab_wrong);
                    break;
                default:
                    number.setBackgroundResource(R.drawable.shape_tab_none);
                    break;
            }
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // Reads the holder's current position at tap time, instead of the position
                    // captured when the cell was bound.
                    listener.onTabClick(holder.getAdapterPosition());
                }
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid.
            return exams == null ? 0 : exams.size();
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
