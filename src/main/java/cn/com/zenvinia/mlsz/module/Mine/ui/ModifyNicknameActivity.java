/*
 * Edits the nickname. The current value comes from the "key_nick_name" extra and fills the field.
 * The clear button, text watcher, back button and right-hand "完成" button are handled by listener
 * classes that receive this activity.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.mlsz.R;

/**
 * 昵称修改
 * <p>
 */
public class ModifyNicknameActivity extends AppBaseActivity {

    private static final String TAG = ModifyNicknameActivity.class.getSimpleName();

    EditText nicknameEdit;
    View clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_modifynickname);
        
        setTitle("修改昵称");
        setBackButtonShow(new ModifyNicknameCloseListener(this));
        setRightButtonShow("完成", new NicknameSaveListener(this));
        
        nicknameEdit = (EditText)findViewById(R.id.et_write_nickname);
        clearButton = findViewById(R.id.id_activity_modify_nick_name_edit_text_clean);

        clearButton.setOnClickListener(new NicknameClearListener(this));

        nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this));

        // With no Intent, or no such extra, the field is given null text.
        String nickName = getIntent() == null ? null : getIntent().getStringExtra("key_nick_name");
        nicknameEdit.setText(nickName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 自动弹出软键盘
        try {
            // On each resume the field takes focus, the cursor moves after the last character and
            // the soft keyboard is forced open; any failure is only printed.
            nicknameEdit.requestFocus();
            if(nicknameEdit.getText() != null) {
                nicknameEdit.setSelection(nicknameEdit.getText().length());
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(nicknameEdit, InputMethodManager.SHOW_FORCED);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
