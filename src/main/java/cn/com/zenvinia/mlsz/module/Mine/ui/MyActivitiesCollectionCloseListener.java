/*
 * Click handler that closes the joined-activities screen by finishing the activity it was built
 * with.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

final class MyActivitiesCollectionCloseListener implements View.OnClickListener {

    final MyActivitiesCollectionActivity activity;

    MyActivitiesCollectionCloseListener(MyActivitiesCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
