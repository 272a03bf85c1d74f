/*
 * Shows hot complaint items in a pull-to-refresh grid under a banner header. Once the view is
 * created it asks for a cached page with DB task 102. That result fills the banner and grid and
 * then always triggers a network request for the current area. Results with code 101 replace the
 * grid. Results with code 103 append a page that isReady requests using lastPageFlag, the page
 * flag of the last item shown. Pulling down calls onRefresh, and setAreaName starts a refresh when
 * the area code changes.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.FragmentGridRefreshListener;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.base.SquareLayoutListener;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.GridPullCheck;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshGridView;
import cn.com.zenvinia.library.widgets.PullToRefresh.NoDataEmptyView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.module.Disclose.request.DisclosePageDataRequest;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DiscloseBannerData;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$DisclosePageDataAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;

import com.handmark.pulltorefresh.PullToRefreshBase;
import com.handmark.pulltorefresh.internal.HeaderAndFootGridView;

import java.lang.ref.WeakReference;
import java.util.List;

public class HotFragment extends ScrollTabFragment implements GridPullCheck,
        OnExplodeItemClickListener,PullToRefreshBase.OnRefreshListener<HeaderAndFootGridView>{
    protected static final String TAG = HotFragment.class.getSimpleName();
	/**
	 * Package-private because HotScrollListener reads it to skip scroll forwarding while a refresh
	 * is running.
	 */
	HPullToRefreshGridView gridView;
	private HotItemAdapter adapter;
    private TextView descriptionView;
    private ImageView bannerView;
    /**
     * Paging cursor taken from the last item of the newest page; isReady treats null or empty as
     * meaning there is no further page.
     */
    private String lastPageFlag;
    private final DiscloseApi api = DiscloseApi.getInstance();
    
    /**
     * Area code sent with each list request. It is read once from the "AreaPos" preference,
     * defaults to "0" when unset, and is later replaced by setAreaName.
     */
    private String areaPos = PrefsUtils.getStringWithDefault("AreaPos", "0");
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageSize imageOptions = new ImageSize();
    public HotFragment() {
        super();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot,
                container, false);
        // The banner header is inflated separately and not attached to the container, because it
        // is later added as a header of the grid so it scrolls with the items.
        View vi = inflater.inflate(R.layout.hot_top_image, container,
                false);
        bannerView = (ImageView)vi.findViewById(R.id.id_fragment_disclose_head_pic);
        bannerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new SquareLayoutListener(this, bannerView));
        descriptionView = (TextView)vi.findViewById(R.id.id_fragment_disclose_head_description);
        gridView = (HPullToRefreshGridView)view.findViewById(R.id.id_hot_fragment_pull_grid_view);
        gridView.setHasMoreInitially(true);
        gridView.setOnRefreshListener(this);
        // The fragment is also the load-more listener; isReady below is where it requests the next
        // page.
        gridView.setOnLoadMoreListener(this);
        gridView.setOnPullEventListener(new HotPullListener(this));
        gridView.getRefreshableView().addHeaderView(vi);
        gridView.setOnScrollListener(new HotScrollListener(this));
        adapter = new HotItemAdapter(getActivity());
        // Item taps from the adapter come back to onItemClick.
        adapter.itemClickListener = this;
        gridView.getRefreshableView().setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        final HPullToRefreshGridView gridView = this.gridView;

        String emptyTitle = BaseFragment.emptyTitle;
        String emptyInfo = BaseFragment.emptyInfo;
        if (gridView != null) {
            gridView.setNoDataEmptyViewEnabled(true);
            NoDataEmptyView ndEmptyView = gridView.getNoDataEmptyView();
            if (ndEmptyView != null) {
                ndEmptyView.setNoDataEmptyBackground(R.drawable.icon_no_data_yoyo);
                // emptyInfo was just read from BaseFragment.emptyInfo, so the equality holds and
                // this acts as a non-empty check: the no-data icon gets a click listener only when
                // there is info text.
                if (!TextUtils.isEmpty(emptyInfo) && emptyInfo.equals(BaseFragment.emptyInfo)) {
                    ndEmptyView.setNoDataIconClickListener(new FragmentGridRefreshListener(this, gridView));
                }
                ndEmptyView.setMessages(emptyTitle, emptyInfo);
                ndEmptyView.setButton((String) null, (View.OnClickListener) null);
                gridView.setRefreshComplete(true);
            }
        }

        imageOptions.height = R.drawable.top_disclose_image;
        // Loads the cached page first. The weak callback lets the fragment be collected while the
        // request is pending, and the answer is handled by case 102 below.
        TaskRequest request = new TaskRequest();
        request.dbTaskId = 102;
        request.callback = new WeakReference<>(this);
		api.sendDbRequest(request);
    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result != null) {
            switch (result.code) {
                //刷新数据
                case 101: {
                	List<CloudDisclose$ExplodeInfo> mList = null;
                    if (result.isValid()) {
                    	if(result.tag != null && result.tag instanceof CloudDisclose$DisclosePageDataAns){
                    		CloudDisclose$DisclosePageDataAns res = (CloudDisclose$DisclosePageDataAns)result.tag;
                    		
                    		CloudDisclose$DiscloseBannerData d = res.getBanner_info();
                    		// These stay empty when the answer carries no banner info, and the
                    		// banner is still updated with the empty values.
                    		String  picUrl = "";
                    		String  description = "";
                    		String  remark = "";
                    		if(d != null){
                    			picUrl = d.getBanner_url();
                        		description = d.getDescription();
                        		remark = d.getRemark();
                    		}
                    		
                    		bannerView.setOnClickListener(new ImagePreviewClickListener(this,
                                    picUrl, description, remark));
                    		imageLoader.loadWithOptions(bannerView, picUrl,imageOptions);
                            descriptionView.setText(description);
                    		
                    		mList = res.getComplaint_list();//曝点列表
                    	}
                        // Only a non-empty list sets the page flag. The adapter still receives
                        // the list, even when it is null.
                        lastPageFlag = null;
                        if (mList != null) {
                            int size = mList.size();
                            if (size > 0) {
                                // The last item carries the cursor: a page of 8 items sets
                                // lastPageFlag from index 7.
                                lastPageFlag = mList.get(size - 1).getPage_flag();
                            }
                        }
                        adapter.setItems(mList);
                    } else if (!MessageUtil.isEmpty(result.message)) {
                        showToast(result.message);
                    }
                    // Called for valid and invalid results alike, with both flags true.
                    gridView.finishRefresh(true, true);
                    break;
                }
                // 首次加载，完成后再请求网络数据
                case 102:
                    if(result.isValid()){
                    	if (result.tag != null && result.tag instanceof CloudDisclose$DisclosePageDataAns) {
                    		CloudDisclose$DisclosePageDataAns res = (CloudDisclose$DisclosePageDataAns)result.tag;
                    		
                    		CloudDisclose$DiscloseBannerData d = res.getBanner_info();
                    		String  picUrl = "";
                    		String  description = "";
                    		String  remark = "";
                    		if(d != null){
                    			picUrl = d.getBanner_url();
                        		description = d.getDescription();
                        		remark = d.getRemark();
                    		}
                    		
                    		// This branch uses EventImagePreviewClickListener where case 101 uses
                    		// ImagePreviewClickListener, so the cached banner and the refreshed
                    		// banner get different listener classes.
                    		bannerView.setOnClickListener(new EventImagePreviewClickListener(this,
                                    picUrl, description, remark));
                    		imageLoader.loadWithOptions(bannerView, picUrl,imageOptions);
                            descriptionView.setText(description);
                    		
                            List<CloudDisclose$ExplodeInfo> list = res.getComplaint_list();//曝点列表
                            lastPageFlag = null;
                    	    if (list != null) {
                                int size = list.size();
                                if (size > 0) {
                                    lastPageFlag = list.get(size - 1).getPage_flag();
                                }
                            }
                    	    adapter.setItems(list);
                    	}
                    }
                    // This call sits outside the validity check, so the network request follows
                    // the cached load whether or not the cache answered; it passes 4 where
                    // onRefresh passes 8.
                    api.requestHotComplaints(4, areaPos, this);
                    break;
	            //曝点列表加载更多
	            case 103:
	                // isSuc ends true when a non-empty page was appended or when the result was
	                // invalid. A valid but empty page leaves it false and keeps the old
	                // lastPageFlag, the same false that isReady passes when no flag is left.
	                boolean isSuc = false;
	                if (result.isValid()) {
	                    if (result.tag != null && result.tag instanceof CloudDisclose$DisclosePageDataAns) {
	                    	List<CloudDisclose$ExplodeInfo> mList = ((CloudDisclose$DisclosePageDataAns)result.tag).getComplaint_list();
	                        if (mList != null && mList.size() > 0) {
	                            lastPageFlag = mList.get(mList.size() - 1).getPage_flag();
	                            adapter.addItems(mList);
	                            isSuc = true;
	                        }
	                    }
	                } else {
	                    if (!MessageUtil.isEmpty(result.message)) {
	                        showToast(result.message);
	                    }
	                    isSuc = true;
	                }
	                gridView.finishRefresh(true, isSuc);
	                break;
                default:
                        break;
            }
        }
    }
    /**
     * 投诉项目点击查看事件
     */
    @Override
    public final void onItemClick(CloudDisclose$ExplodeInfo bean) {
        //点击事件统计
        Analytics.onEvent("1068");
        // The analytics event is logged before this check, so a null item or a detached fragment
        // is still counted.
        if (bean != null && getActivity() != null) {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            // The detail screen receives the item id as a string under "new_id".
            intent.putExtra("new_id", String.valueOf(bean.getId()));
            this.startActivity(intent);
        }
    }
    
    @Override
    public final void setAreaName(String areaCode, String areaName) {
        super.setAreaName(areaCode, areaName);
        // TextUtils.equals treats two nulls as equal, so only a real change of area code updates
        // areaPos and refreshes. Before the view exists, the new code is kept for the next
        // request.
        if (!TextUtils.equals(areaPos, areaCode)) {
            areaPos = areaCode;
            if (gridView != null) {
                gridView.setRefreshing(true);
            }
        }
    }
    
    @Override
    public final boolean isReady() {
        boolean isReady= false;
		// Without network it returns false and finishes with flags true, true. With network but no
		// flag it returns true and finishes with true, false. Otherwise it returns true and posts
		// the next page.
		if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
		    isReady = true;
		    if (TextUtils.isEmpty(lastPageFlag)) {
		        gridView.finishRefresh(true, false);
			} else {
				DiscloseApi discloseApi = api;
				String lastPage = lastPageFlag;
				String area = areaPos;
				// Asks for the "hot" list of the current area, 8 items after lastPage; the answer
				// is handled by case 103.
				DisclosePageDataRequest request =  new DisclosePageDataRequest("hot",area,8,null,null,lastPage);
				request.dbTaskId = 103;
				request.callback = new WeakReference<>(this);
				request.url = ServerConfig.apiBaseUrl + "comcomplaint/getlist";
				discloseApi.sendPostRequest(request);
			}
		} else {
		    gridView.finishRefresh(true, true);
		}
        return isReady;
    }

    @Override
    public void onRefreshComplete() {
    }

    /** 下拉刷新 */
    @Override
    public final void onRefresh(PullToRefreshBase<HeaderAndFootGridView> refreshView) {
		// Offline, a toast asks the user to check the phone's connection and the pull ends at
		// once; online, 8 items are requested for areaPos.
		if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
			api.requestHotComplaints(8,areaPos, this);
		}else {
		    this.showToast("请您检查手机是否联网！");
		    gridView.finishRefresh(true, true);
		}
    }
}
