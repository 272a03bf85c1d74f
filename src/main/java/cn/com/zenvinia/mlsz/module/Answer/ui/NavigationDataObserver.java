package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.database.DataSetObserver;

final class NavigationDataObserver extends DataSetObserver {
    final CommonQuestionNavigation navigation;
    
    NavigationDataObserver(CommonQuestionNavigation commonQuestionNavigation) {
        navigation = commonQuestionNavigation;
    }
    
    @Override
    public void onChanged() {
        // On every data change, the navigation is cleared and rebuilt first, then its visibility is
        // updated from the new data.
        navigation.removeAllViews();
        navigation.init();
        navigation.notifyDataSetChanged();
        super.onChanged();
    }
}
