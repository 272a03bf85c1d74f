/*
 * Lists common questions as rows with one text each. A row click goes through a
 * QuestionClickListener to this adapter's listener field, which must be set before any row is
 * tapped.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonQuestionsAns;

public final class CommonQuestionAdapter extends BaseListAdapter<CloudAnswer$CommonQuestionsAns> {
    
    QuestionSelectListener listener;
    
    public CommonQuestionAdapter(Context context) {
        super(context);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_common_question, null);
        }
        // bind on every call so recycled rows show their own question
        TextView contentView = (TextView)convertView.findViewById(R.id.tv_question);
        CloudAnswer$CommonQuestionsAns que = getItem(position);
        contentView.setText(que.getContent());
        // A fresh listener per bind makes a recycled row report the question it now shows.
        convertView.setOnClickListener(new QuestionClickListener(this, que));
        return convertView;
    }
}
