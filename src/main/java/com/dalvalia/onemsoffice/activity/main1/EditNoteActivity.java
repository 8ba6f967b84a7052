/*
 * Lets the user edit one note and sends the result back through the default EventBus. onCreate
 * sets the layout, binds views, then initData reads the "note" text and "pos" index from the
 * launching intent's extras. Save posts a NoteInfo with the current text and that index before
 * leaving. Back leaves without posting anything.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.eventbus.NoteInfo;

import org.greenrobot.eventbus.EventBus;

public class EditNoteActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.et_note)
    EditText etNote;

    /**
     * Index read from the "pos" extra. It stays 0 when there are no extras or that key is missing.
     */
    private int position;

    private void initData() {
        headTitle.setText("编辑笔记");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String note = extras.getString("note");
            position = extras.getInt("pos");
            if (!TextUtils.isEmpty(note)) {
                etNote.setText(note);
                // Moves the cursor to the end of the text, e.g. offset 3 for "abc", so typing
                // continues after the existing note.
                etNote.setSelection(note.length());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_edit_note);
        // Binding must follow setContentView so the views exist, and must precede initData, which
        // writes to the bound fields.
        ButterKnife.bind(this);

        initData();

    }


    @OnClick({R.id.head_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            case R.id.tv_save:
                // The text is posted as is, so an empty field sends an empty note.
                String note = etNote.getText().toString();
                // Hand the edited note and its position back to whoever listens
                EventBus.getDefault().post(new NoteInfo(note, position));
                removeFromActivityStack();
                break;
        }
    }

}
