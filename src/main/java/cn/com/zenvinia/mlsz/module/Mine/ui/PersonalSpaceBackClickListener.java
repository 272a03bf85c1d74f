/*
 * Click handler that finishes PersonalSpaceActivity, closing that screen when its view is tapped.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class PersonalSpaceBackClickListener implements View.OnClickListener {
    final PersonalSpaceActivity activity;

    PersonalSpaceBackClickListener(PersonalSpaceActivity personalSpaceActivity) {
        this.activity = personalSpaceActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
