/*
 * Handles taps on the side-menu entries built by LeftMenuFragment. Each listener holds its
 * fragment and the drawable id its entry was created with. onClick switches on that id to pick the
 * target screen and records an analytics event. It starts the screen through the fragment only
 * when the fragment's checkLoginOrJump returns true, and otherwise shows a login toast. An id that
 * matches none of the six cases does nothing.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyActivitiesCollectionActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyAttentionActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyCommentActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyDiscloseActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyFlowerRecordActivity;
import cn.com.zenvinia.mlsz.module.Mine.ui.MyNewsActivity;

final class MenuClickListener implements View.OnClickListener {
    final LeftMenuFragment fragment;
    /**
     * This is the drawable id of the entry's icon, used here as a menu key; it must equal one of
     * the case constants below, or a tap is ignored.
     */
    final int menuId;

    MenuClickListener(LeftMenuFragment frag, int id) {
        fragment = frag;
        menuId = id;
    }

    @Override
    public final void onClick(View view) {
        // Every case builds its intent before the login check, because checkLoginOrJump receives
        // the intended destination as its argument.
        switch (menuId) {
            // In this case and the next four, the analytics event is recorded before the login
            // check, so it is counted even when the user is not logged in.
            case R.drawable.icon_sliding_massage: {
                //我的爆料
                Analytics.onEvent("1015");
                Intent intent = new Intent(fragment.getActivity(), MyDiscloseActivity.class);
                if(fragment.loginDataManager.checkLoginOrJump(fragment.getActivity(),intent)){
                    fragment.startActivity(intent);
                }else{
                    fragment.showToast("请先登录账户!");
                }
            }
            break;
            case R.drawable.icon_sliding_heart: {
                //爆料关注
                Analytics.onEvent("1016");
                Intent intent = new Intent(fragment.getActivity(), MyAttentionActivity.class);
                if(fragment.loginDataManager.checkLoginOrJump(fragment.getActivity(),intent)){
                    fragment.startActivity(intent);
                }else{
                    fragment.showToast("请先登录账户!");
                }
            }
            break;
            case R.drawable.icon_sliding_report: {
                //我的评论
                Analytics.onEvent("1017");
                Intent intent = new Intent(fragment.getActivity(), MyCommentActivity.class);
                if(fragment.loginDataManager.checkLoginOrJump(fragment.getActivity(),intent)){
                    fragment.startActivity(intent);
                }else{
                    fragment.showToast("请先登录账户!");
                }
            }
            break;
            case R.drawable.icon_sliding_fav_activity: {
                //活动收藏
                Analytics.onEvent("1018");
                Intent intent = new Intent(fragment.getActivity(), MyActivitiesCollectionActivity.class);
                if(fragment.loginDataManager.checkLoginOrJump(fragment.getActivity(),intent)){
                    fragment.startActivity(intent);
                }else{
                    fragment.showToast("请先登录账户!");
                }
            }
            break;
            case R.drawable.icon_sliding_flower: {
                //我的花篮
                //花篮记录
                Analytics.onEvent("1019");
                Intent intent = new Intent(fragment.getActivity(), MyFlowerRecordActivity.class);
                if(fragment.loginDataManager.checkLoginOrJump(fragment.getActivity(),intent)){
                    fragment.startActivity(intent);
                }else{
                    fragment.showToast("请先登录账户!");
                }
            }
            break;
            case R.drawable.icon_sliding_news: {
                //我的消息
                Intent intent = new Intent(fragment.getActivity(), MyNewsActivity.class);
                if(fragment.loginDataManager.checkLoginOrJump(fragment.getActivity(),intent)){
                    // Unlike the other entries, the messages entry records its event only after
                    // the login check passes.
                    Analytics.onEvent("1132");
                    fragment.startActivity(intent);
                }else{
                    fragment.showToast("请先登录账户!");
                }
            }
            break;
        }
    }
}
