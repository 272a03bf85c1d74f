/*
 * Screen for publishing a topic: the user writes a description, picks a case type from a drop-down
 * popup, chooses a location on a map, optionally adds photos and a contact phone, then submits.
 * Photos start uploading through the shared UploadQueue as soon as they are picked. publish()
 * validates the form, gathers the uploaded URLs and sends the request only when no image is still
 * pending. Otherwise it sets the uploading flag and waits for onResult to call publish() again
 * once every image has a URL. Case types arrive through onBusinessResultAtMainThread, first from
 * the request sent in onCreate, then from a follow-up post request. Form state survives recreation
 * through the bundle keys below.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.com.zenvinia.library.LocalGallery.ui.ImageSelectionCallback;
import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.upload.ResultCallback;
import cn.com.zenvinia.library.upload.UploadQueue;
import cn.com.zenvinia.library.upload.UploadResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.CameraUtil;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.LinearLayout.FixGridLayout;
import cn.com.zenvinia.library.widgets.LinearLayout.KeyboardHelper;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.picker.ForwardingTopicClickListener;
import cn.com.zenvinia.library.widgets.picker.RegionPopupWindow;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.db.UserData;
import cn.com.zenvinia.mlsz.module.Disclose.model.DiscloseSuccessBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$OperInfo;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.module.Disclose.request.BlankRequest;
import cn.com.zenvinia.mlsz.module.Disclose.request.PublishTopicNewRequest;
import cn.com.zenvinia.mlsz.module.Location.ui.MapLocationActivity;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$PublishTopic;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布话题
 */

public class PublishTopicActivity extends AppBaseActivity implements View.OnClickListener, ImageSelectionCallback, ResultCallback {
    public static final String TAG = PublishTopicActivity.class.getSimpleName();

    /**
     * Bundle keys used by onSaveInstanceState and restoreState. The location keys and the type
     * keys are read back as groups, and each group only updates its label when the required values
     * are non-empty.
     */
    private static final String BUNDLE_KEY_SELECT_PHOTO_PATH = "BUNDLE_KEY_SELECT_PHOTO_PATH";
    private static final String BUNDLE_KEY_PHOTO_LIST = "BUNDLE_KEY_PHOTO_LIST";
    private static final String BUNDLE_KEY_CASE_TYPE_NAME = "BUNDLE_KEY_CASE_TYPE_NAME";
    private static final String BUNDLE_KEY_CASE_TYPE_ID = "BUNDLE_KEY_CASE_TYPE_ID";
    private static final String BUNDLE_KEY_CASE_ADDRESS = "BUNDLE_KEY_CASE_ADDRESS";
    private static final String BUNDLE_KEY_CASE_LONGITUDE = "BUNDLE_KEY_CASE_LONGITUDE";
    private static final String BUNDLE_KEY_CASE_LATITUDE = "BUNDLE_KEY_CASE_LATITUDE";
    private static final String BUNDLE_KEY_CASE_INFO = "BUNDLE_KEY_CASE_INFO";

    //***************************************************field*****************************************************************************
    private DiscloseApi disclosePresenter = DiscloseApi.getInstance();
    private final ImageLoader imageManager = ImageLoader.getInstance();
    /**
     * Set together with caseTypeName by the type popup's select listener. publish() refuses to
     * send while this is null.
     */
    String caseTypeId;
    String caseTypeName;
    private String caseAddress;
    private String caseLongitude;
    private String caseLatitude;
    /**
     * Sent unchanged as the anonymity field of the publish request. It starts as "0", and the
     * anonymous check box listener is the only place wired to change it.
     */
    String anonymousFlag = "0";
    private EditText contentEditText;
    private EditText telEditText;

    /**
     * Created lazily by showCaseTypePopup and set back to null by dismissCaseTypePopup, so each
     * time the popup opens after a dismiss it is a fresh instance.
     */
    RegionPopupWindow caseTypePopup;
    View typeSelectView;//点击选择问题所属类型的按钮
    TextView typeSelectTextView;//问题所属类型按钮上的 显示所属类型的文本
    ImageView typeSelectImageView;//问题所属类型按钮上面的箭头符号

    TextView photoNumTextView;
    FixGridLayout photoGridLayout;
    /**
     * Filled from the list tag of responses 122 and 125. A later response replaces the earlier
     * list.
     */
    List<CloudDisclose$PublishTopic> caseTypes;
    /**
     * Overlay shown while the type popup is open and hidden again in dismissCaseTypePopup.
     */
    View ghostView;
    private TextView locationTextView;

    /**
     * Images in the same order as their thumbnails in photoGridLayout. onSelectChanged removes a
     * grid child by its index in this list, so the two must stay aligned.
     */
    ArrayList<LocalImageInfo> selectedImages = new ArrayList<>();
    private String selectedPhotoPath = "";

    /**
     * Four square cells fit the screen width minus 10dp on each side. Example: width 1080 with
     * dpToPxInt(10) returning 30 gives (1080 - 60) / 4 = 255 px per cell.
     */
    private int cellSize = (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPxInt(10.0F) * 2) / 4;

    private UploadQueue imageUploader = UploadQueue.getInstance();
    UserData userData;
    LoginDataManager loginDataManager = LoginDataManager.getInstance();

    /**
     * True while publish() found an image with no usable URL yet. onResult only retries publishing
     * when this is set, and publish() clears it at its start.
     */
    private boolean uploading = false;

    public PublishTopicActivity() {
        Class<Hack> hackClass = Hack.class;//引用 Nuwa 的 Hack 类
    }

    //显示问题类型选择弹窗
    static void showCaseTypePopup(PublishTopicActivity activity, List<CloudDisclose$PublishTopic> list) {
        activity.ghostView.setVisibility(View.VISIBLE);
        if (activity.caseTypePopup == null) {
            activity.caseTypePopup = RegionPopupWindow.create(activity, activity.typeSelectView.getWidth());
        }
        RegionPopupWindow popup = activity.caseTypePopup;
        popup.parentAdapter.setItems(list);
        // A selectedPosition of -1 means nothing is chosen yet, so the children of the first type
        // are shown. Example: with three types and no choice, the children of list.get(0) are
        // shown.
        int selectedPosition = popup.parentAdapter.selectedPosition;
        if (list != null && list.size() > 0) {
            int position = selectedPosition == -1 ? 0 : selectedPosition;
            popup.childAdapter.setItems(list.get(position).getChildren());
        }
        RegionPopupWindow currentPopup = activity.caseTypePopup;
        PublishTopicSelectListener selectListener = new PublishTopicSelectListener(activity);
        // The child adapter's clicks go through ForwardingTopicClickListener, which wraps both the
        // popup and the select listener that updates this activity.
        currentPopup.childAdapter.listener = new ForwardingTopicClickListener(currentPopup, selectListener);
        activity.caseTypePopup.setOnDismissListener(new PublishDismissListener(activity));
        // Drops the popup below the type button with an 11dp vertical gap.
        activity.caseTypePopup.showAsDropDown(activity.typeSelectView, 0, DisplayUtil.dpToPxInt(11.0F));
    }

    //*****************************************************life cycle***************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publishtopic);

        // The contact field is prefilled with the logged-in user's mobile number further down and
        // can still be edited.
        new KeyboardHelper(this);
        setTitle(getResources().getString(R.string.tipoff_publish));
        setBackButtonShow(new PublishCloseClickListener(this));
        setRightButtonShow("发布", new PublishSubmitClickListener(this));

        contentEditText = (EditText) findViewById(R.id.content_et);
        photoNumTextView = (TextView) findViewById(R.id.photo_num_tv);
        locationTextView = (TextView) findViewById(R.id.mylocation_tv);
        telEditText = (EditText) findViewById(R.id.tv_tel);
        View mapLayoutView = findViewById(R.id.layout_openMap);
        mapLayoutView.setOnClickListener(this);

        contentEditText.addTextChangedListener(textWatcher);
        CheckBox anonymousCheckBox = (CheckBox) findViewById(R.id.checkBox_cb);
        anonymousCheckBox.setOnCheckedChangeListener(new PublishAnonymousCheckListener(this));

        typeSelectView = findViewById(R.id.id_activity_publishtopic_question_type_select);
        typeSelectView.setOnClickListener(new PublishPopupToggleListener(this));

        typeSelectTextView = (TextView) findViewById(R.id.id_activity_publishtopic_question_type_select_textview);
        typeSelectImageView = (ImageView) findViewById(R.id.id_activity_publishtopic_question_type_select_image);

        // The grid is four cells wide. Its last child is always the "add photo" cell inflated
        // here, and photo thumbnails are inserted before it.
        photoGridLayout = (FixGridLayout) findViewById(R.id.id_activity_publishtopic_picture_layout);
        photoGridLayout.setmCellHeight(cellSize);
        photoGridLayout.setmCellWidth(cellSize);
        photoGridLayout.setmCellCount(4);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(cellSize, cellSize);
        View parent = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null);
        ImageView imageDelete = (ImageView) parent.findViewById(R.id.iv_post_delete);
        // The add cell reuses the photo item layout, but it has no delete icon and shows the
        // publish button drawable instead of a picture.
        imageDelete.setVisibility(View.GONE);
        ImageView image = (ImageView) parent.findViewById(R.id.item_grida_image);
        image.setImageResource(R.drawable.icon_publish_bt);

        View imageViewLayout = parent.findViewById(R.id.item_grida_image_layout);
        imageViewLayout.setOnClickListener(new PublishPhotoAddListener(this));
        photoGridLayout.addView(parent, params);


        ghostView = findViewById(R.id.id_publish_topic_ghost_view);

        telEditText.setText(LoginDataManager.getInstance().getMobile());
        // 125 is the code that the case 125 branch of onBusinessResultAtMainThread switches on.
        // That branch takes any list it carries and then sends the network request for case types.
        // The callback is a WeakReference to this activity.
        BlankRequest caseTypeRequest = new BlankRequest();
        caseTypeRequest.dbTaskId = 125;
        caseTypeRequest.callback = new WeakReference<>(this);
        disclosePresenter.sendDbRequest(caseTypeRequest);

        // The widgets must already be looked up before this call, because restoreState writes into
        // the type label, the location label and the content field.
        restoreState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the popup here also hides the overlay and drops the popup instance, so it is not
        // left attached when the screen is no longer in front.
        dismissCaseTypePopup();
    }

    /**
     * Called from both onCreate and onRestoreInstanceState. A null bundle leaves every field
     * unchanged.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedPhotoPath = savedInstanceState.getString(BUNDLE_KEY_SELECT_PHOTO_PATH);
            selectedImages = savedInstanceState.getParcelableArrayList(BUNDLE_KEY_PHOTO_LIST);
            caseTypeName = savedInstanceState.getString(BUNDLE_KEY_CASE_TYPE_NAME);
            caseTypeId = savedInstanceState.getString(BUNDLE_KEY_CASE_TYPE_ID);
            // The type label is only restored when an id was saved, since a name without an id
            // would not pass publish() anyway.
            if (!TextUtils.isEmpty(caseTypeId)) {
                typeSelectTextView.setText(caseTypeName);
            }
            caseAddress = savedInstanceState.getString(BUNDLE_KEY_CASE_ADDRESS);
            caseLongitude = savedInstanceState.getString(BUNDLE_KEY_CASE_LONGITUDE);
            caseLatitude = savedInstanceState.getString(BUNDLE_KEY_CASE_LATITUDE);
            // The address is shown only when the address and both coordinates came back. This is
            // the same rule the map result uses.
            if (!TextUtils.isEmpty(caseAddress) && !TextUtils.isEmpty(caseLongitude) && !TextUtils.isEmpty(caseLatitude)) {
                locationTextView.setText(caseAddress);
            }
            String localCaseInfo = savedInstanceState.getString(BUNDLE_KEY_CASE_INFO);
            contentEditText.setText(localCaseInfo);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BUNDLE_KEY_SELECT_PHOTO_PATH, selectedPhotoPath);
        outState.putParcelableArrayList(BUNDLE_KEY_PHOTO_LIST, selectedImages);
        outState.putString(BUNDLE_KEY_CASE_TYPE_NAME, caseTypeName);
        outState.putString(BUNDLE_KEY_CASE_TYPE_ID, caseTypeId);
        outState.putString(BUNDLE_KEY_CASE_ADDRESS, caseAddress);
        outState.putString(BUNDLE_KEY_CASE_LONGITUDE, caseLongitude);
        outState.putString(BUNDLE_KEY_CASE_LATITUDE, caseLatitude);
        // Concatenating with "" turns the Editable into a String, and it also covers the case
        // where the text is empty.
        outState.putString(BUNDLE_KEY_CASE_INFO, "" + contentEditText.getText());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        contentEditText.removeTextChangedListener(textWatcher);
        // Cancels the uploads on the shared queue, so that no result callbacks reach this activity
        // once it is gone.
        imageUploader.cancelAll();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int imageCount;
        int i;
        LocalImageInfo info;

        switch (requestCode) {
            // Picker result. The returned list replaces selectedImages entirely, and the old
            // thumbnails are cleared before the new ones are added.
            case 2://选择图片
                if (resultCode == RESULT_OK) {
                    selectedImages = CameraUtil.getSelectedImages(data);
                    imageCount = selectedImages == null ? 0 : selectedImages.size();

                    if (imageCount > 0) {
                        removeAllPhotoViews();
                        for (i = 0; i < imageCount; i++) {
                            info = selectedImages.get(i);
                            if (info != null) {
                                // Each image starts uploading as soon as it is picked, with
                                // orientation 0, so that publish() can often use URLs that are
                                // already uploaded.
                                imageUploader.upload(info.getPath(), 0, this);//上传图片
                                if (info != null && !TextUtils.isEmpty(info.getPath())) {
                                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(cellSize, cellSize);
                                    View parent = LayoutInflater.from(this).inflate(R.layout.item_published_grida, null);
                                    ImageView image = (ImageView) parent.findViewById(R.id.item_grida_image);
                                    String path = info.getPath();
                                    Context context = ImageLoader.getContext(image);
                                    if (context != null) {
                                        Glide.with(context).load(path).centerCrop().dontAnimate().into(image);
                                    }
                                    View imageViewLayout = parent.findViewById(R.id.item_grida_image_layout);
                                    // The delete icon and the preview area both carry the whole
                                    // cell view as their tag, so their listeners know which grid
                                    // child they belong to.
                                    imageViewLayout.setTag(parent);
                                    imageViewLayout.setOnClickListener(new PhotoPreviewClickListener(this));
                                    ImageView imageDelete = (ImageView) parent.findViewById(R.id.iv_post_delete);
                                    imageDelete.setTag(parent);
                                    imageDelete.setOnClickListener(new PhotoRemoveClickListener(this));
                                    // Inserting at childCount - 1 keeps the add cell last.
                                    // Example: with the add cell plus two thumbnails (3 children),
                                    // the new thumbnail goes in at index 2.
                                    photoGridLayout.addView(parent, photoGridLayout.getChildCount() - 1, params);

                                }
                                // Runs after each image, so the add cell is hidden as soon as the
                                // limit is reached.
                                updateAddButtonVisibility();
                            }
                        }
                    } else {
                        removeAllPhotoViews();
                    }
                }
                break;
            // Result from the map screen, started in onClick with request code 3. The three extras
            // are stored even when some are empty, but the label only changes when all three are
            // set.
            case 3:
                if (resultCode == RESULT_OK) {
                    caseAddress = data.getStringExtra("address");
                    caseLongitude = data.getStringExtra("longitude");
                    caseLatitude = data.getStringExtra("latitude");
                    if (!TextUtils.isEmpty(caseAddress) && !TextUtils.isEmpty(caseLongitude) && !TextUtils.isEmpty(caseLatitude)) {
                        locationTextView.setText(caseAddress);
                    } else {
                        showNotifyMessage("定位信息获取失败，请重试...");
                    }
                }
                break;
            default:
                break;
        }
        // Runs for every request code, so the count label always matches the current list size
        // whenever the list is non-null.
        if (selectedImages != null) {
            photoNumTextView.setText(String.valueOf(selectedImages.size()));
        }
    }

    //***************************************************photo group event******************************************************************

    private void removeAllPhotoViews() {
        // Removes the first child childCount - 1 times, which leaves only the add cell. Example: 4
        // children means 3 removals, always at index 0.
        if (photoGridLayout != null && photoGridLayout.getChildCount() > 1) {
            int size = photoGridLayout.getChildCount() - 1;
            while (size > 0) {
                photoGridLayout.removeViewAt(0);
                size--;
            }
        }
    }

    /**
     * The child count includes the add cell, so a count above 5 means at least five photos.
     * Example: 5 photos + add = 6, so the add cell is hidden. 4 photos + add = 5, so it is shown.
     */
    final void updateAddButtonVisibility() {
        int imageCount = photoGridLayout.getChildCount();
        if (imageCount > 5) {
            photoGridLayout.getChildAt(photoGridLayout.getChildCount() - 1).setVisibility(View.GONE);
        } else {
            photoGridLayout.getChildAt(photoGridLayout.getChildCount() - 1).setVisibility(View.VISIBLE);
        }
    }

    //*****************************************************click event********************************************************************

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_openMap: {//开启地图选择位置
                Analytics.onEvent("1078");
                Intent intent = new Intent(this, MapLocationActivity.class);
                // Passes the current location label to the map screen as the "address" extra.
                intent.putExtra("address", "" + locationTextView.getText());
                startActivityForResultByAnimation(intent, 3);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The checks run in order and only the first failure is reported: type chosen, content not
     * empty, trimmed length from 10 to 100, address chosen, and a valid phone number if one was
     * typed.
     */
    final void publish() {//发布按钮
        uploading = false;
        final String caseInfo = contentEditText.getText().toString().trim();
        // Built before validation. The coordinates only count once an address has passed the check
        // below.
        String longLat = caseLongitude + "," + caseLatitude;
        String contactTel = telEditText.getText().toString();

        if (caseTypeId == null) {
            showNotifyMessage(R.string.publish_input_content_type);
        } else if (TextUtils.isEmpty(caseInfo)) {
            showNotifyMessage(R.string.publish_input_content);
        } else if (caseInfo.length() < 10) {
            showNotifyMessage(R.string.publish_input_content_min);
        } else if (caseInfo.length() > 100) {
            showNotifyMessage(R.string.publish_input_content_max);
        } else if (TextUtils.isEmpty(caseAddress)) {
            showNotifyMessage(R.string.publish_input_address);
        } else if (!TextUtils.isEmpty(contactTel) && !MessageUtil.isPhoneNumber(contactTel)) {//联系方式可以为空 可以不填
            showNotifyMessage("请输入正确的电话号码!");
        } else {
            // The wait dialog stays up while images are still uploading. onResult either hides it
            // on failure or calls publish() again, and a successful send is answered in case 124.
            showWaitDialog("发布中...");

            StringBuffer urlContainer = new StringBuffer();
            if (selectedImages.size() > 0) {//携带图片
                for (LocalImageInfo temp : selectedImages) {
                    if (temp == null) {
                        continue;
                    }
                    String lPath = temp.getPath();
                    // An image still in the queue is left alone. Its own upload callback will
                    // reach onResult, which retries publishing.
                    if (imageUploader.isUploading(lPath)) {//图片正在上传中，则稍后发布
                        uploading = true;
                        continue;
                    }
                    String url = imageUploader.getUploadedUrl(lPath);
                    // No URL, or a value that is not a URL, starts a fresh upload with the image's
                    // orientation. The request is then held back until that upload reports back.
                    if (TextUtils.isEmpty(url) || !MessageUtil.isUrl(url)) {//图片没有或没有成功上传，则上传到服务器后再发布
                        uploading = true;
                        imageUploader.upload(temp.getPath(), temp.orientation, this);
                        continue;
                    }
                    urlContainer.append(url);
                    urlContainer.append(",");
                }
            }
            if (!uploading) {//直接发布
                // Trims the trailing comma. Example: "u1,u2," becomes "u1,u2". An empty buffer is
                // sent as an empty string.
                int len = urlContainer.length();
                if (len > 0) {
                    urlContainer.delete(len - 1, len);//去掉多余的","
                }
                PublishTopicNewRequest publishRequest = new PublishTopicNewRequest("1", "2",
                        caseInfo, longLat, anonymousFlag, contactTel, caseAddress,
                        caseTypeId, urlContainer.toString());
                // 124 is the code the case 124 branch of onBusinessResultAtMainThread switches on.
                // That branch hides the wait dialog and handles success or failure.
                publishRequest.dbTaskId = 124;
                publishRequest.callback = new WeakReference<>(this);
                publishRequest.url = ServerConfig.apiBaseUrl + "complaint/doComplaint";
                disclosePresenter.sendPostRequest(publishRequest);
            }
        }
    }

    //*****************************************************custom method******************************************************************

    final boolean dismissCaseTypePopup() {
        boolean dismissed = false;
        ghostView.setVisibility(View.GONE);//隐藏遮隔罩
        if (caseTypePopup != null) {
            if (caseTypePopup.isShowing()) {
                caseTypePopup.dismiss();
            }
            caseTypePopup = null;
            dismissed = true;
        }
        return dismissed;
    }

    //*****************************************************callback*********************************************************************

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result == null) {
            return;
        }
        switch (result.code) {
            // Network answer for the type request sent from case 125. A valid list replaces
            // caseTypes; otherwise the server message is shown if one is present.
            case 122://案件类型查询 结果响应
                if (result.isValid()) {
                    Object tag = result.tag;
                    if (tag != null && tag instanceof List) {
                        caseTypes = (List<CloudDisclose$PublishTopic>) tag;
                    }
                } else if (!MessageUtil.isEmpty(result.message)) {
                    showNotifyMessage(result.message);
                }
                break;

            case 124:
                hideWaitDialog();
                if (result.isValid()) {
                    Object tag = result.tag;
                    // A valid result counts as a published topic only when retryCount is 0.
                    // Otherwise the server's message is shown as a failure.
                    if (result.retryCount == 0) {
                        if (tag != null && tag instanceof DiscloseSuccessBean) {
                            DiscloseSuccessBean discloseSuccessBean = (DiscloseSuccessBean) tag;
                            String reputation;
                            String id = discloseSuccessBean.getId();
                            List<CloudDisclose$OperInfo> operInfoList = discloseSuccessBean.getOper_info();
                            String num = null;
                            String type = null;
                            // Walks every operation entry but keeps only the type and num of the
                            // last one. With an empty list both stay null.
                            for (int j = 0; j < operInfoList.size(); j++) {
                                type = operInfoList.get(j).getType();
                                num = operInfoList.get(j).getNum();
                            }
                            // Type "1" builds the "威望+num" text, and any other type, including
                            // null, builds "鲜花+num". That text is appended to the server message
                            // and the progress string.
                            if (type != null && type.equals("1")) {
                                reputation = "威望" + "+" + num;
                            } else {
                                reputation = "鲜花" + "+" + num;
                            }

                            showNotifyMessage(result.message + reputation + getResources().getString(R.string.publish_progress));
                            // Opens the detail screen for the new id and finishes this screen, so
                            // going back does not return to the filled form.
                            Intent intent = new Intent(this, DetailActivity.class);
                            intent.putExtra("new_id", id);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Log.i(TAG, "发布失败");
                        String errorMessage = result.message;
                        if (!TextUtils.isEmpty(errorMessage)) {
                            showNotifyMessage(errorMessage);
                        }
                    }
                } else {
                    Log.i(TAG, "发布失败");
                    showNotifyMessage(TextUtils.isEmpty(result.message) ? "发布失败，请重试!" : result.message);
                }

                break;
            // The case list that was loaded first is used if it is valid. Either way, a post
            // request is sent next and its answer comes back as code 122, which replaces caseTypes
            // again.
            case 125: {
                if (result.isValid()) {
                    Object tag = result.tag;
                    if (tag != null && tag instanceof List) {
                        caseTypes = (List<CloudDisclose$PublishTopic>) tag;
                    }
                }
                BlankRequest caseTypeRequest = new BlankRequest();
                caseTypeRequest.dbTaskId = 122;
                caseTypeRequest.taskId = 125;
                caseTypeRequest.callback = new WeakReference<>(this);
                caseTypeRequest.url = ServerConfig.apiBaseUrl + "comcomplaint/get_complaint_type";
                disclosePresenter.sendPostRequest(caseTypeRequest);
                break;
            }
            default:
                break;
        }
    }

    //*****************************************************listener*********************************************************************
    private TextWatcher textWatcher = new ContentLengthWatcher(this);

    @Override
    public final void onResult(UploadResult uploadResult) {
        if (uploadResult == null) return;
        // A success only matters after publish() has set uploading. Every image is then checked
        // again: the method waits if any is still uploading, fails if any lacks a valid URL, and
        // otherwise calls publish().
        if (uploadResult.success) {
            if (uploading && selectedImages.size() > 0) {
                for (LocalImageInfo temp : selectedImages) {
                    if (temp == null) {
                        continue;
                    }
                    String lPath = temp.getPath();
                    if (imageUploader.isUploading(lPath)) {//图片正在上传中，则稍后发布
                        return;
                    }
                    String url = imageUploader.getUploadedUrl(lPath);
                    if (TextUtils.isEmpty(url) || !MessageUtil.isUrl(url)) {//图片没有或没有成功上传，则发布失败
                        hideWaitDialog();
                        showNotifyMessage("发布失败，请重试!");
                        return;
                    }
                }
                // publish() validates the form again, clears uploading and rebuilds the URL list,
                // this time with every image already uploaded.
                publish();
            }
        } else {
            // Any failed image aborts the whole publish: every upload on the queue is cancelled
            // and the user is asked to retry.
            imageUploader.cancelAll();
            hideWaitDialog();
            showNotifyMessage("图片上传失败，请重试!");
        }
    }

    @Override
    public final boolean onSelectChanged(boolean isSelected, LocalImageInfo localImageInfo) {
        // Only deselection is handled. The image's index in selectedImages is also the index of
        // its thumbnail in the grid, because thumbnails were added in list order before the add
        // cell.
        if (!isSelected) {
            int position = selectedImages.indexOf(localImageInfo);
            if (position >= 0) {
                if (position < selectedImages.size()) {
                    selectedImages.remove(position);
                    photoNumTextView.setText("" + selectedImages.size());
                }
                // An index below childCount - 1 never reaches the add cell. Example: with 3
                // children (two thumbnails plus add), only indices 0 and 1 can be removed.
                if (position < photoGridLayout.getChildCount() - 1) {
                    photoGridLayout.removeViewAt(position);
                    updateAddButtonVisibility();
                }

            }
        }
        // Always returns false, whether or not an image was removed.
        return false;
    }

    @Override
    public final boolean isSelected(LocalImageInfo info) {
        // Membership is decided by List.contains, so it depends on LocalImageInfo's equals.
        return selectedImages.contains(info);
    }
}
