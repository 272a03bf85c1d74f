/*
 * Shows the user agreement screen with a bold title, a fixed screen title, and a back button that
 * finishes the activity through AgreementBackClickListener.
 */
package cn.com.zenvinia.mlsz.module.Setting.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.mlsz.R;

public class AgreementActivity extends AppBaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        TextView textView = (TextView) findViewById(R.id.agreement_title);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        findViewById(R.id.agreement_tv);
        setBackButtonShow(new AgreementBackClickListener(this));
        setTitle("用户协议");
    }
}
