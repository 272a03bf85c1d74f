/*
 * Flower market screen with a pull-to-refresh goods grid, a banner header, the user's flower score
 * and a rules help button. onResume and pull-down refresh request the first page with an empty
 * page flag, and load-more through isReady sends the stored pageFlag instead. The shared
 * isFirstPage flag tells the result handler whether to replace or append goods and whether to
 * touch the banner. Results come back by code: 701 carries goods, score and banners, while 706 and
 * 707 rebuild ruleMap for the help dialog.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.widgets.PullToRefresh.GridPullCheck;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshGridView;
import cn.com.zenvinia.library.widgets.looppager.LooperPagerBar;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.event.StringHolder;
import cn.com.zenvinia.mlsz.module.shopmall.api.ShopmallApi;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$FlowerMarketAns;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$GetFlowerRuleAns;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$GoodsInfo;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import com.handmark.pulltorefresh.PullToRefreshBase;
import com.handmark.pulltorefresh.internal.HeaderAndFootGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself in onCreate as the help button's click listener, as the pull-down refresh
 * listener, and through setOnLoadMoreListener as the GridPullCheck whose isReady drives paging.
 */
public class FlowerMarketActivity extends AppBaseActivity implements View.OnClickListener ,GridPullCheck,PullToRefreshBase.OnRefreshListener<HeaderAndFootGridView>{
    HPullToRefreshGridView gridView;
    GoodsAdapter adapter;
    private LooperPagerBar banner;
    /**
     * Paging cursor copied from each 701 result; when it is null or empty, isReady stops asking
     * for more pages.
     */
    private String pageFlag;
    private TextView scoreView;
    /**
     * Maps each rule remark to text such as "鲜花+5"; it stays null until a non-empty rule list
     * arrives, and the help button shows nothing while it is null.
     */
    private Map<String,String> ruleMap;
    private ShopmallApi shopmallApi = ShopmallApi.getInstance();
    /**
     * True for a reload from the top, false for load-more; set just before each request and read
     * when its 701 result arrives.
     */
    private boolean isFirstPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flower_market);
        // Needed for the StringHolder events that update the score text; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);

        setTitle("美丽花市");
        setBackButtonShow(new FlowerMarketBackListener(this));

        gridView = (HPullToRefreshGridView) findViewById(R.id.id_activity_flowers_grid_view);

        //添加banner
        banner = new LooperPagerBar(this);
        // Full width and 180dp tall, converted to pixels for the layout params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPxInt(180.0F));
        banner.setLayoutParams(params);
        // The banner starts attached and VISIBLE; the 701 handler treats VISIBLE as meaning it is
        // still a header.
        gridView.getRefreshableView().addHeaderView(banner);

        adapter = new GoodsAdapter(this);
        gridView.getRefreshableView().setAdapter(adapter);
        // Goods taps are routed to FlowerMarketGoodsListener through the adapter's listener field.
        adapter.listener = new FlowerMarketGoodsListener(this);

        gridView.setOnRefreshListener(this);
        gridView.setOnLoadMoreListener(this);

        scoreView = (TextView)findViewById(R.id.id_activity_flower_market_flower_num);
        findViewById(R.id.id_activity_flower_market_flower_helper).setOnClickListener(this);

        setNoDataEmptyView(gridView);

        // Shows the stored score, or "0" when no user is logged in, until newer data arrives.
        UserData userData = LoginDataManager.getInstance().getCurrentUser();
        String score = "0";
        if(userData != null)
            score = userData.getScore();

        scoreView.setText(score);
        // Rules are requested once per creation, while goods are requested in onResume.
        shopmallApi.loadFlowerRule(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the first page, so returning from a prize detail screen shows fresh
        // goods; offline it only ends the refresh indicator.
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            isFirstPage = true;
            shopmallApi.loadFlowerMarket("","10",this);
        }else {
            gridView.finishRefresh(true,true);
        }

        if(banner != null) {
            banner.onResume();
        }
    }

    @Override
    protected void onPause() {
        if(banner != null) {
            banner.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult msg) {
        super.onBusinessResultAtMainThread(msg);
        if(msg != null) {
            // Becomes true only when the response holds at least one goods item and is passed to
            // finishRefresh below.
            boolean isEnable = false;
            switch (msg.code) {
                case 701:{
                    if (msg.isValid() && msg.retryCount == 0) {
                        CloudShopmall$FlowerMarketAns flowerMarketAns = (CloudShopmall$FlowerMarketAns) msg.tag;

                        if(flowerMarketAns != null) {
                            List<CloudShopmall$GoodsInfo> list = flowerMarketAns.getGoods_list();
                            if (list != null && list.size() > 0) {
                                // A first page replaces the grid contents, a later page appends:
                                // with 10 shown and 10 more arriving while isFirstPage is false,
                                // the grid holds 20.
                                if(isFirstPage) {
                                    adapter.setItems(list);
                                }else {
                                    adapter.addItems(list);
                                }
                                isEnable = true;
                            }

                            // Overwritten even when the list is empty, so a null or empty flag
                            // from the server ends paging.
                            pageFlag = flowerMarketAns.getPage_flag();

                            String score = null;

                            if(flowerMarketAns.getUser_info() == null) {
                                score = null;
                            }else {
                                score = flowerMarketAns.getUser_info().getScore();
                            }

                            // An empty or missing score leaves the stored score as it is.
                            if(!TextUtils.isEmpty(score)) {
                                LoginDataManager.getInstance().updateScore(score);
                            }

                            // Banner changes are applied only for first-page results, so load-more
                            // responses never change the banner.
                            if(isFirstPage) {
                                if(flowerMarketAns.getAd_banner_list()!= null && flowerMarketAns.getAd_banner_list().size() >0) {
                                    // A banner that is not VISIBLE was removed from the header by
                                    // the else branch and must be attached again.
                                    if (banner.getVisibility() != View.VISIBLE) {
                                        // 有广告时把之前移除的banner重新加入表头
                                        banner.setVisibility(View.VISIBLE);
                                        // Detaches it from any current parent first so it is not
                                        // attached to two parents.
                                        if (banner.getParent() instanceof ViewGroup) {
                                            ((ViewGroup) banner.getParent()).removeView(banner);
                                        }
                                        gridView.getRefreshableView().addHeaderView(banner);
                                    }
                                    banner.setDatas(flowerMarketAns.getAd_banner_list());
                                }else {
                                    banner.setVisibility(View.GONE);

                                    // 没有广告时把banner从表头中移除
                                    HeaderAndFootGridView bannerGridView = gridView.getRefreshableView();
                                    // Removes the banner's entry from the wrapping adapter's
                                    // header list and then from the grid's header list, so an
                                    // empty ad list leaves no blank header.
                                    if (bannerGridView.headerViewInfos.size() > 0) {
                                        ListAdapter gridAdapter = bannerGridView.getAdapter();
                                        if (gridAdapter != null) {
                                            // Assumes the grid's adapter is a
                                            // HeaderViewGridAdapter; an adapter of any other type
                                            // would make this cast throw.
                                            com.handmark.pulltorefresh.internal.HeaderViewGridAdapter headerAdapter = (com.handmark.pulltorefresh.internal.HeaderViewGridAdapter) gridAdapter;
                                            for (int index = 0; index < headerAdapter.headerViewInfos.size(); index++) {
                                                if (headerAdapter.headerViewInfos.get(index).view == banner) {
                                                    headerAdapter.headerViewInfos.remove(index);
                                                    // Recomputes the selectable flag over the headers
                                                    // and footers left, then notifies observers of the
                                                    // change.
                                                    headerAdapter.areAllFixedViewsSelectable = com.handmark.pulltorefresh.internal.HeaderViewGridAdapter.areAllListInfosSelectable(headerAdapter.headerViewInfos)
                                                            && com.handmark.pulltorefresh.internal.HeaderViewGridAdapter.areAllListInfosSelectable(headerAdapter.footerViewInfos);
                                                    headerAdapter.dataSetObservable.notifyChanged();
                                                    // Stops at the first match, as the banner is added
                                                    // as a header only once.
                                                    break;
                                                }
                                            }
                                        }
                                        // Also drops the banner from the grid's own header list; a
                                        // later response with ads puts it back through the VISIBLE
                                        // check above.
                                        HeaderAndFootGridView.removeFixedViewInfo(banner, bannerGridView.headerViewInfos);
                                    }
                                }
                            }
                        }

                    } else {

                        showNotifyMessage(msg.message);
                    }
                    // Runs for every 701 outcome, failures included, so the refresh indicator is
                    // always closed.
                    gridView.finishRefresh(true, isEnable);
                    break;
                }
                case 706:{
                    if (msg.isValid() && msg.retryCount == 0) {
                        // Unchecked cast: the tag is expected to hold a list of rule answers.
                        List<CloudShopmall$GetFlowerRuleAns> rules = (List<CloudShopmall$GetFlowerRuleAns>)msg.tag;
                        if(rules != null && rules.size() >0) {
                            // The map is rebuilt only from a non-empty list; an empty or null list
                            // keeps the previous rules.
                            if(ruleMap == null) {
                                ruleMap = new HashMap<String, String>();
                            }
                            if(ruleMap.size()>0) {
                                ruleMap.clear();
                            }

                            for(CloudShopmall$GetFlowerRuleAns rule:rules) {
                                // Duplicate remarks overwrite each other, so the last rule with a
                                // given remark wins; HashMap keeps no order.
                                ruleMap.put(rule.getRemark(),"鲜花+" + rule.getNum());
                            }
                        }
                    }else {
                        showNotifyMessage(msg.message);
                    }
                    break;
                }
                // Same rebuild as 706, but a failed result shows no message.
                case 707:{
                    if(msg.isValid() && msg.retryCount == 0) {
                        List<CloudShopmall$GetFlowerRuleAns> rules = (List<CloudShopmall$GetFlowerRuleAns>)msg.tag;
                        if(rules != null && rules.size() >0) {
                            if(ruleMap == null) {
                                ruleMap = new HashMap<String, String>();
                            }
                            if(ruleMap.size()>0) {
                                ruleMap.clear();
                            }

                            for(CloudShopmall$GetFlowerRuleAns rule:rules) {
                                ruleMap.put(rule.getRemark(),"鲜花+" + rule.getNum());
                            }
                        }
                    }

                    // Runs whether or not the result was valid, chaining a user rule info request
                    // after every 707 result.
                    shopmallApi.loadUserRuleInfo(this);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Guards against a null view before reading its id.
        if(v != null) {
            switch (v.getId()) {
                case R.id.id_activity_flower_market_flower_helper: {
                    Analytics.onEvent("1058");
                    // The event is logged on every tap, but the tips dialog opens only after a
                    // rules result has built ruleMap.
                    if(ruleMap != null) {
                        showTipsDialog("如何获取鲜花",ruleMap,new FlowerMarketTipsClickListener(this));
                    }
                    break;
                }

            }
        }
    }


    /**
     * Load-more check: it returns true only after sending a next-page request, and otherwise ends
     * the loading indicator and returns false.
     */
    @Override
    public final boolean isReady() {
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            if(!TextUtils.isEmpty(pageFlag)) {
                isFirstPage = false;
                shopmallApi.loadFlowerMarket(pageFlag,"10",this);
                return true;
            }else {
                // An empty cursor means no further pages, so loading ends with false as the second
                // argument.
                gridView.finishRefresh(true,false);
                return false;
            }
        }else {
            gridView.finishRefresh(true,true);
            return false;
        }
    }

    @Override
    public final void onRefresh(PullToRefreshBase<HeaderAndFootGridView> refreshView) {
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            isFirstPage = true;
            shopmallApi.loadFlowerMarket("","10",this);
        }else {
            showNotifyMessage("网络未连接，请稍候重试！");
            gridView.finishRefresh(true,true);
        }
    }

    @Override
    public final void onRefreshComplete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringHolder holder) {
        if(holder != null) {
            String num = holder.text;
            if(!TextUtils.isEmpty(num)) {
                scoreView.setText(num);
            }
        }
    }
}
