/*
 * Full-screen page that shows one URL in a pull-to-refresh WebView. onCreate takes the URL, title
 * and title bar flag from saved state if there is any, otherwise from the launch intent, and
 * finishes at once when the URL is empty. Starting the refresh leads to onRefresh, which loads the
 * URL. HCFWbBridge forwards progress to WebProgressListener, which completes the refresh at 100.
 * The lifecycle methods pass pause, resume and destroy on to the embedded WebView.
 */
package cn.com.zenvinia.mlsz.module.web.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshWebView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.web.model.HCFWbBridge;
import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.PullToRefreshBase;

/**
 * 类描述：加载一个WebView的界面
 */
public class WebActivity extends AppBaseActivity
		implements PullToRefreshBase.OnRefreshListener<WebView> {

	static final String TAG=WebActivity.class.getSimpleName();
	private static final String KEY_WEB_URL = "key_web_url";
	private static final String KEY_SHOW_TITLE_BAR = "key_show_title_bar";
	private static final String KEY_TITLE = "key_title";
	/**
	 * Restored and saved across recreation, but not otherwise read here.
	 */
	private boolean showTitleBar; // 是否显示控制栏
	private String url;
	private String title = ""; // 当前html title
	HPullToRefreshWebView refreshView;

	public WebActivity() {
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Builds the launch intent; the title bar flag is always true when the page is started this
	 * way.
	 */
	public static Intent newIntent(Context context,
			String url, String title) {

		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra(KEY_WEB_URL, url);
		intent.putExtra(KEY_TITLE, title);
		intent.putExtra(KEY_SHOW_TITLE_BAR, true);
		return intent;
	}
	

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		// Saved state takes priority over the intent, so a recreated activity reopens the URL it
		// was showing at launch.
		if (savedInstanceState != null) {
			url = savedInstanceState.getString(KEY_WEB_URL);
			showTitleBar = savedInstanceState.getBoolean(KEY_SHOW_TITLE_BAR, false);
			title=savedInstanceState.getString(KEY_TITLE);
		} else {
			Intent intent = getIntent();
			if(intent != null) {
				url = intent.getStringExtra(KEY_WEB_URL);
				showTitleBar = intent.getBooleanExtra(KEY_SHOW_TITLE_BAR, false);
				title=intent.getStringExtra(KEY_TITLE);
			}
		}
		
		findViewById(R.id.id_common_back).setVisibility(View.VISIBLE);

		//显示返回箭头
		setBackButtonShow(new WebBackClickListener(this));
		// refreshView is assigned before the URL check, so onDestroy can still reach the WebView
		// when the activity finishes early.
		refreshView = (HPullToRefreshWebView) 
				findViewById(R.id.id_activity_web_view);
		refreshView.setOnRefreshListener(this); 
		
		setTitle(title);
		// The WebView is configured and loaded only for a non-empty URL.
		if(!TextUtils.isEmpty(url)){
			
			HCFWbBridge chromeClient = new HCFWbBridge();
			chromeClient.setOnProgressChangedListener(new WebProgressListener(this));
			//设置Web视图  
			refreshView.getRefreshableView().setWebViewClient(new WebViewClient());
			refreshView.getRefreshableView().setWebChromeClient(chromeClient);
			
			//允许缓存 
	        refreshView.getRefreshableView().setDrawingCacheEnabled(true);   
			WebSettings webSettings = refreshView.getRefreshableView().getSettings();
	        
	        //启用Javascript
	        webSettings.setJavaScriptEnabled(true);
	        //设置是否允许WebView使用File协议
	        webSettings.setAllowFileAccess(true);
	        //设置布局方式  
	        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);   
	        //设置是否可以进行页面缩放
	        webSettings.setSupportZoom(true);
	        //页面适应手机屏幕   
	        webSettings.setUseWideViewPort(true);  
	        //设置是否支持多窗口 
	        webSettings.setSupportMultipleWindows(false);
	        //设置页面自适应屏幕大小
	        webSettings.setLoadWithOverviewMode(true);
	        //启用应用缓存  
	        webSettings.setAppCacheEnabled(true);
	        //启用数据库存储
	        webSettings.setDatabaseEnabled(true);  
	        //启用DOM存储
	        webSettings.setDomStorageEnabled(true);
	        
	        webSettings.setGeolocationEnabled(true);
	        // Long.MAX_VALUE sets no size limit of the app's own on the application cache.
	        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
	        // Mode 0 is Context.MODE_PRIVATE, so the cache, database and geolocation directories
	        // are private to the app.
	        webSettings.setAppCachePath(this.getDir("appcache", 0).getPath());
	        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());
	        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
	        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
	
	        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
	         
	        webSettings.setLoadsImagesAutomatically(true);
	        
	        // loadUrl is only called in onRefresh, so the first page load relies on this refresh start
	        // reaching onRefresh.
	        refreshView.setRefreshing(true);
	        
		}else{
			// Without a URL there is nothing to show, so the page closes right away.
			finish();
		}

	}



	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys match those read in onCreate, so the same three values come back after
		// recreation.
		outState.putString(KEY_WEB_URL, url);
		outState.putBoolean(KEY_SHOW_TITLE_BAR, showTitleBar);
		outState.putString(KEY_TITLE, title);
		super.onSaveInstanceState(outState);
	}

	
	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy, while the activity is still alive.
		refreshView.getRefreshableView().destroy();
		super.onDestroy();
	}


	@Override
	protected void onPause() {
		// Pausing the WebView stops its page activity while the screen is hidden; onResume
		// restarts it after super.onResume.
		refreshView.getRefreshableView().onPause();
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();
		refreshView.getRefreshableView().onResume();
	}


	@Override
	public final void onRefresh(PullToRefreshBase<WebView> refreshBase) {
		// Every pull reloads the original URL, not the page the user has navigated to, so pulling
		// always returns to the start page.
		refreshView.getRefreshableView().loadUrl(url);
	}


	@Override
	public final void onRefreshComplete() {
		
	}
}
