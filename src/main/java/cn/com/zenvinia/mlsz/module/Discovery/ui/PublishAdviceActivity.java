/*
 * Collects advice text, an anonymous flag and up to four photos, then posts them as one multipart
 * upload. Photos come from PictureSelectActivity (request 1, appended to the list) or from a
 * request 2 result carrying a replacement list. Each change runs refreshImageGrid, which rebuilds
 * the thumbnail cells and re-compresses each photo into uploadPaths. The grid's last child is an
 * add cell: limitImageCount moves it into hiddenAddView once four photos show, and restoreAddView
 * puts it back. A successful 812 reply opens the new advice's detail page, closes this screen and
 * posts AdviceChangedEvent.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.photo.model.ImageBean;
import cn.com.zenvinia.library.photo.ui.PictureSelectActivity;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.ImageUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.LinearLayout.KeyboardHelper;
import cn.com.zenvinia.library.widgets.LinearLayout.FixGridLayout;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.entity.ImageItem;
import cn.com.zenvinia.mlsz.event.AdviceChangedEvent;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DoAdviceAns;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:发布建议主界面
 */
public class PublishAdviceActivity extends AppBaseActivity{
    public static final String TAG = PublishAdviceActivity.class.getSimpleName();
    TextView photoNumView;
    private LayoutInflater inflater;
    FixGridLayout pictureGrid;
    View hiddenAddView;
    EditText contentInput;

    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Cell side for a 4-column grid after 10dp of margin on each side. For example, a 1080-px
     * screen where 10dp is 30 px gives (1080 - 60) / 4 = 255 px.
     */
    private int itemSize = (DisplayUtil.getScreenWidth() - DisplayUtil.dpToPxInt(10.0F) * 2) / 4;// 每格边长，每行4列
    /**
     * Order matches the thumbnail cells in pictureGrid, which is how the delete and preview
     * handlers map a cell index to an image.
     */
    ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Compressed files sent as upload0, upload1 and so on. refreshImageGrid rebuilds this list and
     * the delete handler shortens it.
     */
    List<String> uploadPaths = new ArrayList<>();
    String anonymousFlag= "0";//是否匿名提交:1是,0不是
    /**
     * Bounds on the trimmed text length, counted in Java chars, checked before publishing.
     */
    public static int minContentLength = 2;
    public static int maxContentLength = 600;
    DiscoveryApi requestManager = DiscoveryApi.getInstance();

    /**
     * 系统拍照路径
     */
    private String phonePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //恢复拍照路径
        if (savedInstanceState != null) {
            // The photo list is restored before the grid exists and is redrawn further down once
            // pictureGrid is built. getParcelableArrayList can give null, hence the null check
            // there.
            phonePath = savedInstanceState.getString("phonePath");
            selectedImages = savedInstanceState.getParcelableArrayList("mImageselectList");
        }

        setContentView(R.layout.activity_publishadvice);
        new KeyboardHelper(this);
        inflater = LayoutInflater.from(this);
        setTitle(getResources().getString(R.string.publish_advice_title));
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setRightButtonShow("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, shorter than minContentLength, longer than
                // maxContentLength. A single character gives the minimum-length notice, and 601
                // characters give the maximum-length one.
                String content = contentInput.getText().toString().trim();
                if(TextUtils.isEmpty(content))
                {
                    showNotifyMessage(R.string.publish_content_tip);
                }else if(content.length() < minContentLength)
                {
                    showNotifyMessage(R.string.publish_content_min);
                }else if(content.length() > maxContentLength)
                {
                    showNotifyMessage(R.string.publish_input_content_max);
                }else
                {
                    String text = contentInput.getText().toString().trim();
                    // Form fields are content, anonymous (0 or 1), and one image/jpeg file part
                    // per compressed path, named by its index and using the full path as file
                    // name.
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    builder.addFormDataPart("content", text);
                    builder.addFormDataPart("anonymous", anonymousFlag);
                    for (int i = 0; i < uploadPaths.size(); i++) {
                        builder.addFormDataPart("upload" + i, uploadPaths.get(i),
                                RequestBody.create(MediaType.parse("image/jpeg"), new File(uploadPaths.get(i))));
                    }
                    showWaitDialog("发布中...");
                    TaskRequest request = new TaskRequest();
                    // The reply is handled under code 812 in onBusinessResultAtMainThread, which
                    // also closes the wait dialog shown above.
                    request.dbTaskId = 812;
                    request.multipartBuilder = builder;
                    request.callback = new WeakReference<>(PublishAdviceActivity.this);
                    request.url = ServerConfig.apiBaseUrl + "advice/doAdvice";
                    request.isUpload = true;
                    requestManager.sendPostRequest(request);
                }
            }
        });
        photoNumView = (TextView) findViewById(R.id.photo_num_tv);
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox_cb);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    anonymousFlag = "1";
                } else {
                    anonymousFlag = "0";
                }
            }
        });

        //初始化图片控件
        pictureGrid = (FixGridLayout) findViewById(R.id.id_activity_publishtopic_picture_layout);
        // Four cells per row, each itemSize square.
        pictureGrid.setmCellHeight(itemSize);
        pictureGrid.setmCellWidth(itemSize);
        pictureGrid.setmCellCount(4);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemSize, itemSize);
        // The add cell is the grid item layout with its delete icon hidden and a plus image. It
        // starts as the only child and must stay last, since thumbnails are inserted before it.
        View v = inflater.inflate(R.layout.item_published_grida, null);
        v.findViewById(R.id.iv_post_delete).setVisibility(View.GONE);
        ImageView imageView = (ImageView) v.findViewById(R.id.item_grida_image);
        imageView.setImageResource(R.drawable.icon_publish_bt);

        v.findViewById(R.id.item_grida_image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Both rows open the picker (request 1), which has its own camera cell.
                showSelectDialog("选择图片", new View.OnClickListener() {
                    @Override
                    public void onClick(View row) {
                        hideSelectDialog();
                        // The picker is limited to the free slots; with one photo already chosen
                        // it may return at most 3.
                        startActivityForResult(new Intent(PublishAdviceActivity.this, PictureSelectActivity.class)
                                .putExtra("PictureLimit", 4 - selectedImages.size()), 1);
                    }
                }, new String[]{"拍照", "从相册选择"});
            }
        });
        pictureGrid.addView(v, lp);

        contentInput = (EditText) findViewById(R.id.content_et);
        // Redraws photos kept across recreation; without this the grid would show only the add
        // cell.
        if (savedInstanceState != null && selectedImages != null) {
            refreshImageGrid();
            photoNumView.setText(String.valueOf(selectedImages.size()));
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phonePath",phonePath);
        outState.putParcelableArrayList("mImageselectList", selectedImages);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and reads the same keys again, replacing selectedImages with a list
        // read from the same bundle.
        phonePath = savedInstanceState.getString("phonePath");
        selectedImages =savedInstanceState.getParcelableArrayList("mImageselectList");
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result)
    {
        super.onBusinessResultAtMainThread(result);
        if (result != null) {
            switch (result.code) {
                // 发布建议
                case 812:
                    hideWaitDialog();
                    if(result.isValid() && result.retryCount == 0){
                        // The tag is cast without a type check. A null answer skips the detail
                        // page, but the change event is still posted.
                        CloudDiscover$DoAdviceAns ans = (CloudDiscover$DoAdviceAns) result.tag;
                        if(ans != null) {
                            Intent intent = new Intent(this, AdviceDetailActivity.class);
                            intent.putExtra("ID", ans.getId());
                            startActivity(intent);
                            finish();
                        }

                        // Posted on every valid first-attempt reply, even when no answer object
                        // came back.
                        EventBus.getDefault().post(new AdviceChangedEvent());
                    }

                    // Shown for success and failure alike, including after finish() above.
                    showNotifyMessage(result.message);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Picked images are appended rather than replacing the list, and the count check
                // skips the result once four are already held.
                if (selectedImages.size() < 4 && resultCode == RESULT_OK) {
                    List<ImageBean> images = (List<ImageBean>) data
                            .getSerializableExtra("images");
                    for(ImageBean image: images){
                        ImageItem imageItem = new ImageItem();
                        String picturePath = image.path;
                        imageItem.setImagePath(picturePath);
                        // The id is the current time in milliseconds; refreshImageGrid passes it
                        // to ImageUtil.compressToFile together with the image's uri.
                        imageItem.setImageId(System.currentTimeMillis()+"");
                        imageItem.setUri(Uri.fromFile(new File(picturePath)));
                        selectedImages.add(imageItem);
                    }
                    refreshImageGrid();
                }
                break;
            case 2:
                if(resultCode == RESULT_OK)
                {
                    if(data != null)
                    {
                        // The returned list replaces selectedImages outright. With no data, the
                        // current list is just redrawn.
                        selectedImages = data.getParcelableArrayListExtra("key_preview_photo");
                    }
                    refreshImageGrid();
                }
                break;
        }
        // The counter follows every result, including cancelled ones, since it runs after the
        // switch.
        if(selectedImages != null)
        {
            photoNumView.setText(String.valueOf(selectedImages.size()));
        }
    }

    /**
     * Rebuilds the thumbnails from selectedImages. It first clears old cells down to the add cell.
     * Then, for each image, it compresses the file into uploadPaths and inserts a cell just before
     * the add cell, checking the four-photo limit after each image. An empty or null list only
     * clears the cells.
     */
    private void refreshImageGrid() {
        if (selectedImages != null && selectedImages.size() > 0) {
            // uploadPaths is started fresh, so each rebuild compresses the current list once with
            // no entries from earlier rounds.
            uploadPaths=null;
            uploadPaths=new ArrayList<>();
            removeImageViews();
            for(int i=0;i<selectedImages.size();i++){
                if(!TextUtils.isEmpty(selectedImages.get(i).imagePath))
                    uploadPaths.add(ImageUtil.compressToFile(this,selectedImages.get(i).uri,selectedImages.get(i).imageId));

                ImageItem imageItem = selectedImages.get(i);
                if(imageItem != null && !TextUtils.isEmpty(imageItem.getImagePath())){
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemSize, itemSize);
                    View v = LayoutInflater.from(this).inflate(R.layout.item_published_grida,
                            null);
                    ImageView image = (ImageView) v.findViewById(R.id.item_grida_image);
                    ImageLoader.displayImage(image, imageItem.getUri());
                    View imageLayout = v.findViewById(R.id.item_grida_image_layout);
                    imageLayout.setTag(v);
                    imageLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The index is looked up at click time, so it stays right after
                            // earlier cells were deleted.
                            new ImageClickListener(PublishAdviceActivity.this, pictureGrid.indexOfChild((View) v.getTag()), selectedImages).onClick(v);
                        }
                    });
                    //删除按钮
                    ImageView delete = (ImageView) v.findViewById(R.id.iv_post_delete);
                    delete.setTag(v);
                    delete.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // 删除图片所在的FrameLayout
                            View deleteImageView = (View) v.getTag();
                            // A thumbnail's grid index equals its index in selectedImages and
                            // uploadPaths, since thumbnails sit in list order before the add cell.
                            // A result of -1 means the cell is already gone.
                            int position = pictureGrid.indexOfChild(deleteImageView);
                            if (position != -1) {
                                pictureGrid.removeViewAt(position);
                                selectedImages.remove(position);
                                // Deleting from a full grid brings the add cell back, since a
                                // photo slot is free again.
                                restoreAddView();
                                if(!TextUtils.isEmpty(uploadPaths.get(position)))
                                    uploadPaths.remove(position);
                            }
                        }
                    });
                    pictureGrid.getChildCount();
                    // Inserting at childCount - 1 places the new cell before the add cell, keeping
                    // the add cell last.
                    pictureGrid.addView(v,
                            pictureGrid.getChildCount() - 1, lp);
                }
                limitImageCount();
            }
        }else{
            removeImageViews();
        }
    }

    /**
     * Puts the add cell back first so it is the last child, then removes every child before it.
     * With 3 thumbnails plus the add cell, count is 3, so index 0 is removed three times and only
     * the add cell is left.
     */
    private void removeImageViews()
    {
        if(pictureGrid != null){
            restoreAddView();
        }
        if(pictureGrid != null && pictureGrid.getChildCount() > 1){
            int count = pictureGrid.getChildCount() - 1;
            while(count > 0){
                pictureGrid.removeViewAt(0);
                count--;
            }
        }
    }

    // A full grid had the add cell removed. It comes back at the end.
    private void restoreAddView(){
        if(hiddenAddView != null){
            hiddenAddView.setVisibility(View.VISIBLE);
            pictureGrid.addView(hiddenAddView, hiddenAddView.getLayoutParams());
            hiddenAddView = null;
        }
    }

    //判断是否够4张，够了，就将添加图片按钮隐藏
    final void limitImageCount(){
        // More than 4 children means 4 thumbnails plus the add cell. In that case the add cell is
        // hidden, kept in hiddenAddView and removed, so at most 4 photos show. Otherwise the last
        // child, the add cell, is made visible.
        if(pictureGrid.getChildCount() > 4){
            pictureGrid.getChildAt(pictureGrid.getChildCount()-1).setVisibility(View.GONE);
            hiddenAddView=pictureGrid.getChildAt(pictureGrid.getChildCount()-1);
            pictureGrid.removeViewAt(pictureGrid.getChildCount()-1);
        }else{
            pictureGrid.getChildAt(pictureGrid.getChildCount()-1).setVisibility(View.VISIBLE);
        }
    }

}
