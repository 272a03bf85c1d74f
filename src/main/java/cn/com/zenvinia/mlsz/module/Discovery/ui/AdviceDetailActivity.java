/*
 * Screen that shows one advice post with its author, images, staff reply and comments. On creation
 * it checks the network, then fires two requests at once, one for the post detail and one for its
 * comment list, and shows a wait dialog. Both answers come back through
 * onBusinessResultAtMainThread, which tells them apart by result code 813 or 814. Each sets its
 * own loaded flag, and the dialog closes only once both flags are true; a failed answer closes the
 * screen. Tapping the post opens the comment editor, or login when signed out, and a posted
 * comment triggers a fresh comment-list load.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.view.RoundImageView;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.entity.ImageItem;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.module.Discovery.manager.request.AdviceDetailRequest;
import cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$LoginUserInfo;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceCommentListAns;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceDetailAns;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceReply;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$ImageList;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发布详情
 */
public class AdviceDetailActivity extends AppBaseActivity implements View.OnClickListener {
	/**
	 * Shared singletons: the API object sends both requests and the loader fills avatar and
	 * thumbnail images.
	 */
	private DiscoveryApi adviceManager = DiscoveryApi.getInstance();
	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * View声明
	 */
	private FocusPressLayout adviceLayout;
	private LinearLayout replyContainerLayout;
	private LinearLayout authorLayout;
	private LinearLayout replyLayout;

	private RoundImageView avatarImage;
	private TextView authorNameText;
	private TextView levelNameText;

	private TextView authorContentText;
	private TextView timeText;
	private TextView replyContentText;

	private TextView commentTitleText;
	private LinearLayoutForListView commentListView;//评论列表
	private CommentAdapter commentAdapter;
	private TextView loadMoreButton, noCommentsText;

	/**
	 * Read from the "ID" intent extra; it is null when the extra is absent, and it is passed
	 * unchanged to every request and launched screen.
	 */
	private String adviceId;
	/**
	 * One flag per request; both must be true before the wait dialog is dismissed.
	 */
	private boolean detailLoaded, commentsLoaded;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advice_detail);
		//初始化标题栏
		setTitle(getString(R.string.publicity_detail));
		setBackButtonShow(new BackClickListener(this));

		commentTitleText = (TextView) findViewById(R.id.id_activity_advice_comment_title_tv);

		avatarImage = (RoundImageView) findViewById(R.id.img_photo);
		authorNameText = (TextView) findViewById(R.id.tv_author_name);
		timeText = (TextView) findViewById(R.id.tv_time);
		levelNameText = (TextView) findViewById(R.id.tv_level_name);

		authorContentText = (TextView) findViewById(R.id.tv_author_content);
		replyContentText = (TextView) findViewById(R.id.tv_youyou_content);
		replyContainerLayout = (LinearLayout) findViewById(R.id.id_activity_advice_ll);
		authorLayout = (LinearLayout) findViewById(R.id.ll_author);
		replyLayout = (LinearLayout) findViewById(R.id.ll_youyou);

		commentListView = (LinearLayoutForListView) findViewById(R.id.lv_advice_comments);
		commentAdapter = new CommentAdapter(this);

		adviceLayout = (FocusPressLayout) findViewById(R.id.fpl_advice);
		adviceLayout.setOnClickListener(this);

		loadMoreButton = (TextView) findViewById(R.id.detail_btn_loadMoreData);
		loadMoreButton.setOnClickListener(this);

		noCommentsText = (TextView) findViewById(R.id.id_activity_advice_nocomments_tv);

		adviceId = getIntent().getStringExtra("ID");
		detailLoaded = false;
		commentsLoaded = false;

		// The dialog is shown before the network check, so the offline path ends the screen with
		// it still requested open.
		showWaitDialog("努力加载中...");
		if (!NetworkUtil.isNetworkAvailable()) {
			showNotifyMessage("网络未连接！");
			finish();
		} else {
			//请求数据
			AdviceDetailRequest detailRequest = new AdviceDetailRequest(adviceId);
			detailRequest.callback = new WeakReference<>(this);
			// Same number the result handler switches on for the detail branch.
			detailRequest.dbTaskId = 813;
			detailRequest.url = ServerConfig.apiBaseUrl + "comadvice/adviceDetail";
			adviceManager.sendPostRequest(detailRequest);
			// Sent right after the detail request without waiting for it, so the two answers may
			// arrive in either order.
			adviceManager.loadCommentList(adviceId, "", this);
		}

	}

	@Override
	protected void onBusinessResultAtMainThread(ResponseResult result) {
		super.onBusinessResultAtMainThread(result);

		if (result != null) {
			switch (result.code) {
				case 813:
					// Success needs both the transport flag and a retryCount of 0.
					if (result.isValid() && result.retryCount == 0) {
						detailLoaded = true;
						CloudDiscover$AdviceDetailAns detailAns = (CloudDiscover$AdviceDetailAns) result.tag;

						// Only an explicit "0" hides the post layout, which is also the tap target
						// for commenting; null or empty leaves its visibility as it was.
						String isShow = detailAns.getIs_show();
						if(!TextUtils.isEmpty(isShow)) {
							//隐藏
							if(isShow.equals("0")) {
								adviceLayout.setVisibility(View.GONE);
							} else {
								adviceLayout.setVisibility(View.VISIBLE);
							}
						}

						//用户图片列表
						showImageList(detailAns.getImage_list(), authorLayout);

						//回复
						CloudDiscover$AdviceReply adviceReply = detailAns.getReply();
						// No reply object hides the whole reply block; a reply with empty text
						// still shows its images.
						if(adviceReply == null) {
							replyContainerLayout.setVisibility(View.GONE);
						} else {
							//回复文字
							if (TextUtils.isEmpty(adviceReply.getContent())) {
								replyContentText.setVisibility(View.GONE);
							} else {
								replyContentText.setVisibility(View.VISIBLE);
								replyContentText.setText("优优回复：" + adviceReply.getContent());
							}

							//回复图片列表
							showImageList(adviceReply.getImage_list(), replyLayout);
						}

						//用户头像 & 昵称 & 等级
						CloudDisclose$LoginUserInfo userInfo = detailAns.getUser_info();
						if (userInfo != null) {
							ImageSize op = new ImageSize();
							op.width = R.drawable.icon_default_head;
							op.height = R.drawable.icon_default_head;
							imageLoader.loadWithOptions(avatarImage, userInfo.getFace_image(), op);

							authorNameText.setText(userInfo.getNickname());
							levelNameText.setText(userInfo.getLevel_name());
						}

						//时间
						timeText.setText(detailAns.getCreate_time());
						authorContentText.setText(detailAns.getContent());
					} else {
						showNotifyMessage(result.message);
					}

					// Trace: detail succeeds first and comments are pending, so neither branch
					// runs and the dialog stays until the comment answer sets the second flag.
					if(detailLoaded && commentsLoaded) {
						hideWaitDialog();
					} else if(!detailLoaded) {
						hideWaitDialog();
						showNotifyMessage("加载失败，请稍后重试");
						finish();
					}
					break;
				case 814:
					if (result.isValid() && result.retryCount == 0) {
						commentsLoaded = true;
						CloudDiscover$AdviceCommentListAns commentListAns = (CloudDiscover$AdviceCommentListAns) result.tag;

						//评论数
						commentTitleText.setText(getString(R.string.detail_hot_comment_title) + "(" + commentListAns.getComment_sum() + ")");

						//显示评论
						commentListView.removeAllViews();
						if (commentListAns.getComment_list() != null && commentListAns.getComment_list().size() > 0) {
							noCommentsText.setVisibility(View.GONE);
							commentAdapter.setItems(commentListAns.getComment_list());
							//判断是否显示更多
							if (commentListAns.getComment_list().size() == 10) {
								loadMoreButton.setVisibility(View.VISIBLE);
							}
						} else {
							noCommentsText.setVisibility(View.VISIBLE);
						}
						// The adapter is set even when the list is empty, next to the "no
						// comments" text.
						commentListView.setAdapter(commentAdapter);

					} else {
						showNotifyMessage(result.message);
					}

					// Because this also runs after a reload triggered by a new comment,
					// detailLoaded is already true then and the dialog is simply hidden.
					if(detailLoaded && commentsLoaded) {
						hideWaitDialog();
					} else if(!commentsLoaded) {
						hideWaitDialog();
						showNotifyMessage("加载失败，请稍后重试");
						finish();
					}
					break;
			}
		}
	}

	/**
	 * 显示图片列表
	 *
	 * @param imageList 图片列表
	 */
	private void showImageList(List<CloudDiscover$ImageList> imageList, LinearLayout parentWidget) {

		// Options are shared by every thumbnail built in this call.
		ImageSize o = new ImageSize();
		o.width = R.drawable.icon_default_loading;
		o.height = R.drawable.icon_default_loading;

		// A null or empty list hides the container instead of leaving stale images in it.
		if (imageList != null && imageList.size() > 0) {
			parentWidget.setVisibility(View.VISIBLE);
			Iterator<CloudDiscover$ImageList> iterator = imageList.iterator();

			// Cleared before adding, so calling this again for the same container replaces the
			// thumbnails instead of appending.
			parentWidget.removeAllViews();
			List<ImageItem> itemData = new ArrayList<>();
			while (iterator.hasNext()) {
				CloudDiscover$ImageList image = iterator.next();

				ImageView iv = new ImageView(this);
				// Fixed 85dp square thumbnails, cropped to fill.
				iv.setLayoutParams(new AbsListView.LayoutParams(DisplayUtil.dpToPxInt(85.0F), DisplayUtil.dpToPxInt(85.0F)));
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				iv.setPadding(8, 8, 8, 8);

				imageLoader.loadWithOptions(iv, image.getPath(), o);
				iv.setBackgroundResource(R.drawable.selector_chat_normal_press_bg);

				parentWidget.addView(iv);

				//记录详细信息
				ImageItem itemRecord = new ImageItem();
				itemRecord.setImagePath(image.getPath());
				itemData.add(itemRecord);
			}

			//绑定监听器
			bindImageClickListeners(parentWidget, itemData);

		} else {
			parentWidget.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定图片点击监听器
	 */
	private void bindImageClickListeners(LinearLayout parentWidget, List<ImageItem> itemData) {
		// Each child was added together with one item, so child i and itemData position i refer to
		// the same image.
		int c = parentWidget.getChildCount();

		//绑定图片
		for (int i = 0; i < c; i++) {
			View v = parentWidget.getChildAt(i);
			// Every listener gets the whole list plus its own position, e.g. the third thumbnail
			// gets index 2.
			v.setOnClickListener(new ImageClickListener(this, i, itemData));
		}
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
			// Opens the full comment list for the same post id.
			case R.id.detail_btn_loadMoreData:
				i = new Intent(this, AdviceCommentsActivity.class);
				i.putExtra("ID", adviceId);
				startActivity(i);
				break;
			case R.id.fpl_advice:
				//统计事件
				Analytics.onEvent("1114");

				//判断用户是否登录
				if (!LoginDataManager.getInstance().isLoggedIn()) {
					showNotifyMessage(getString(R.string.please_login));
					i = new Intent(this, LoginActivity.class);
					// Tells the login screen which screen sent it there.
					i.putExtra("BackFlag", "AdviceDetail");
					startActivity(i);
				} else {
					i = new Intent(this, PublishAdviceCommentActivity.class);
					i.putExtra("ID", adviceId);
					// Request code 1 is the one onActivityResult checks.
					startActivityForResult(i, 1);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 1://发表评论
				// Result code 2 from the comment editor means a comment was posted; only the
				// comment list is reloaded, not the post detail.
				if (resultCode == 2) {
					//加载页面数据
					adviceManager.loadCommentList(adviceId, "", this);
				}
				break;
		}
	}
}
