/*
 * Builds a photo picker that scans the device's thumbnail and image tables once into the shared
 * AlbumHelper singleton, grouping images by bucket id, then flattens every bucket into one list
 * shown in a grid. The current selection comes from the launching intent under
 * "key_preview_photo", and the maximum count comes from "photo_num". This selection list is shared
 * with the grid adapter, and listener objects are given this activity so they can reach it. The
 * finish label follows the pattern "(selected/max)" plus the finish string and is rewritten on
 * removal, creation and restart. When the preview screen returns with request code 1 and a list of
 * a different size, that list becomes the selection.
 */
package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.AlbumHelper;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.entity.ImageBucket;
import cn.com.zenvinia.mlsz.entity.ImageItem;
import cn.jiajixin.nuwa.Hack;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for reading pictures in the system and displaying
 * them in the activity.
 */
public class AlbumActivity extends AppBaseActivity {

    private FocusPressLayout focusOkButton;
    private FocusPressLayout focusPreview;
    private AlbumAdapter adapter;// 自定义的适配器
    // 用来装载从手机上扫描到的照片
    public static List<ImageBucket> imageBuckets;
    ArrayList<ImageItem> allImages;
    TextView okButton;
    TextView previewButton;
    ArrayList<ImageItem> selectedItems = new ArrayList<ImageItem>();// 接收选中的图片
    /**
     * Read from "photo_num" with default 0 and shown as the denominator of the finish label, e.g.
     * 2 selected with photoNum 9 shows "(2/9)" followed by the finish string.
     */
    int photoNum = 0;// 可选图片数

    public AlbumActivity() {
        // 引用补丁框架的类，防止被提前校验
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 从已选集合中移除该图片，并刷新完成按钮文字
     */
    static boolean removeSelectedItem(AlbumActivity activity, ImageItem item) {
        // Matching relies on ImageItem equality through contains and remove, and only the first
        // equal element is removed; the boolean lets the caller tell a real deselection from a
        // no-op.
        if (activity.selectedItems.contains(item)) {
            activity.selectedItems.remove(item);
            activity.okButton.setText("(" + activity.selectedItems.size() + "/" + activity.photoNum + ")" + activity.getString(R.string.finish));
            return true;
        }
        return false;
    }

    /**
     * 从已选集合中移除与该图片id相同的图片
     */
    static void removeSelectedById(AlbumActivity activity, ImageItem item) {
        // Unlike removeSelectedItem, this compares image ids, removes every match rather than the
        // first, skips null entries and entries with empty ids, and leaves the label untouched.
        // Iterator.remove is needed because removing through the list inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<ImageItem> iterator = activity.selectedItems.iterator();
        while (iterator.hasNext()) {
            ImageItem selectedItem = iterator.next();
            if (selectedItem != null && !TextUtils.isEmpty(selectedItem.getImageId()) && selectedItem.getImageId().equals(item.getImageId())) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_camera_album);

        IntentFilter intentFilter = new IntentFilter("data.broadcast.action");

        // loadAlbums must run first because it creates adapter, focusOkButton, okButton and
        // focusPreview, which the next lines and refreshButtons dereference.
        loadAlbums();
        adapter.callback = new AlbumCallback(this);

        // 完成按钮
        focusOkButton.setOnClickListener(new OkClickListener(this));
        refreshButtons();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: // 从预览界面回退
                if (RESULT_OK == resultCode){
                    ArrayList<ImageItem> previewSelectedItems = null;
                    if (data != null){
                        // 保存在相册中选好的图片
                        previewSelectedItems = data.getParcelableArrayListExtra("key_preview_photo");
                    }
                    // A returned list of the same size is treated as unchanged. Example: selected
                    // ids {1,2,3} and preview returns {1,3}; the sizes differ, id 2 is not found,
                    // so it is removed, and then the field switches to the preview list.
                    if (previewSelectedItems != null && selectedItems.size() != previewSelectedItems.size()){
                        // 当预览到的图片集合与已选择的图片集合不一致时,以预览集合为准
                        for (Iterator<ImageItem> iterator = selectedItems.iterator(); iterator.hasNext(); ) {
                            ImageItem selectedItem = iterator.next();
                            boolean found = false;
                            // 查找selectedItem在预览集合中是否存在
                            for (ImageItem previewItem : previewSelectedItems) {
                                if (selectedItem.getImageId().equals(previewItem.getImageId())){
                                    found = true;
                                    break;
                                }
                            }
                            if (!found){// 如果在预览集合中没找到,说明原来选的那个现在没选了,那就把它移除
                                iterator.remove();
                            }
                        }
                        // The adapter is notified after removals from the list instance it was
                        // built with, before the field is pointed at the preview list.
                        adapter.notifyDataSetChanged();
                        // 刷新预览数据
                        selectedItems = previewSelectedItems;
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 去找所有图片文件
     */
    private void loadAlbums() {

        setTitle(getResources().getString(R.string.tipoff_all_fhoto));

        Intent intent = getIntent();
        // Replaces the empty list from the field initialiser with the caller's list; the size()
        // calls below read this value.
        selectedItems = intent.getParcelableArrayListExtra("key_preview_photo");
        photoNum = intent.getIntExtra("photo_num", 0);

        // The helper is created lazily and bound to the application context rather than this
        // activity, because it is a static instance that outlives the activity.
        if (AlbumHelper.instance == null) {
            AlbumHelper.instance = new AlbumHelper();
        }
        AlbumHelper helper = AlbumHelper.instance;
        Context context = getApplicationContext();
        if (helper.context == null) {
            helper.context = context;
            helper.contentResolver = context.getContentResolver();
        }
        // 只扫描一次系统相册
        if (!helper.bucketsBuilt) {
            // Timing covers both cursor passes and is logged once the scan finishes.
            long startTime = System.currentTimeMillis();
            // 缩略图
            String[] thumbnailColumns = {"_id", "image_id", "_data"};
            // Thumbnails are read first into thumbnailMap, keyed by image id as a string, so the
            // image pass below can look up each image's thumbnail path by its _id.
            Cursor thumbnailCursor = helper.contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailColumns, null, null, null);
            if (thumbnailCursor.moveToFirst()) {
                int idIndex = thumbnailCursor.getColumnIndex("_id");
                int imageIdIndex = thumbnailCursor.getColumnIndex("image_id");
                int dataIndex = thumbnailCursor.getColumnIndex("_data");
                do {
                    thumbnailCursor.getInt(idIndex);
                    int imageId = thumbnailCursor.getInt(imageIdIndex);
                    String thumbnailPath = thumbnailCursor.getString(dataIndex);
                    helper.thumbnailMap.put(String.valueOf(imageId), thumbnailPath);
                } while (thumbnailCursor.moveToNext());
            }
            thumbnailCursor.close();
            // 原图
            String[] imageColumns = {"_id", "bucket_id", "picasa_id", "_data", "_display_name", "title", "_size",
                    "bucket_display_name"};
            Cursor imageCursor = helper.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, null);
            // The finally block closes the image cursor even when getColumnIndexOrThrow throws for
            // a missing column or a row fails to read.
            try {
            if (imageCursor.moveToFirst()) {
                int idIndex = imageCursor.getColumnIndexOrThrow("_id");
                int dataIndex = imageCursor.getColumnIndexOrThrow("_data");
                int displayNameIndex = imageCursor.getColumnIndexOrThrow("_display_name");
                int titleIndex = imageCursor.getColumnIndexOrThrow("title");
                int sizeIndex = imageCursor.getColumnIndexOrThrow("_size");
                int bucketNameIndex = imageCursor.getColumnIndexOrThrow("bucket_display_name");
                int bucketIdIndex = imageCursor.getColumnIndexOrThrow("bucket_id");
                int picasaIdIndex = imageCursor.getColumnIndexOrThrow("picasa_id");
                imageCursor.getCount();
                do {
                    String id = imageCursor.getString(idIndex);
                    String name = imageCursor.getString(displayNameIndex);
                    String path = imageCursor.getString(dataIndex);
                    String title = imageCursor.getString(titleIndex);
                    String size = imageCursor.getString(sizeIndex);
                    String bucketName = imageCursor.getString(bucketNameIndex);
                    String bucketId = imageCursor.getString(bucketIdIndex);
                    String picasaId = imageCursor.getString(picasaIdIndex);
                    Log.i(helper.tag, id + ", bucketId: " + bucketId + ", picasaId: " + picasaId + " name:" + name
                            + " path:" + path + " title: " + title + " size: " + size + " bucket: " + bucketName + "---");
                    // A bucket is created the first time its bucket_id is seen, and count is
                    // incremented once per image. Example: three images in bucket A and one in
                    // bucket B give two buckets with counts 3 and 1.
                    ImageBucket bucket = helper.bucketMap.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        helper.bucketMap.put(bucketId, bucket);
                        bucket.imageList = new ArrayList<ImageItem>();
                        bucket.bucketName = bucketName;
                    }
                    bucket.count++;
                    ImageItem item = new ImageItem();
                    item.imageId = id;
                    item.imagePath = path;
                    // This is null when the thumbnail table had no row for this image id.
                    item.thumbnailPath = helper.thumbnailMap.get(id);
                    item.setUri(Uri.fromFile(new File(path)));
                    bucket.imageList.add(item);
                } while (imageCursor.moveToNext());
            }
            } finally {
                imageCursor.close();
            }
            for (Map.Entry<String, ImageBucket> entry : helper.bucketMap.entrySet()) {
                ImageBucket bucket = entry.getValue();
                Log.d(helper.tag, entry.getKey() + ", " + bucket.bucketName + ", " + bucket.count + " ---------- ");
                for (int i = 0; i < bucket.imageList.size(); i++) {
                    ImageItem item = bucket.imageList.get(i);
                    Log.d(helper.tag, "----- " + item.imageId + ", " + item.imagePath + ", " + item.thumbnailPath);
                }
            }
            // The flag is set only after both passes complete; later loads skip the scan and reuse
            // bucketMap as built here.
            helper.bucketsBuilt = true;
            long endTime = System.currentTimeMillis();
            Log.d(helper.tag, "use time: " + (endTime - startTime) + " ms");
        }
        // Bucket order, and therefore grid order, follows bucketMap's iteration order.
        List<ImageBucket> bucketList = new ArrayList<ImageBucket>();
        for (Map.Entry<String, ImageBucket> entry : helper.bucketMap.entrySet()) {
            bucketList.add(entry.getValue());
        }
        imageBuckets = bucketList;
        allImages = new ArrayList<ImageItem>();
        for (int i = 0; i < imageBuckets.size(); i++) {
            allImages.addAll(imageBuckets.get(i).imageList);
        }

        previewButton = (TextView) findViewById(R.id.preview);
        // The preview control is shown only when something is already selected.
        if (selectedItems.size() > 0){
            previewButton.setVisibility(View.VISIBLE);
        }else {
            previewButton.setVisibility(View.GONE);
        }
        // 预览
        focusPreview = (FocusPressLayout) findViewById(R.id.focus_preview);
        focusPreview.setOnClickListener(new PreviewClickListener(this));

        GridView gridView = (GridView) findViewById(R.id.myGrid);
        // The adapter holds the same selectedItems instance, so it sees removals made by the
        // static helpers above.
        adapter = new AlbumAdapter(AlbumActivity.this, allImages, selectedItems);
        gridView.setAdapter(adapter);
        // 当一个view视图为空时,显示为emptyView的视图
        gridView.setEmptyView(findViewById(R.id.myText));
        okButton = (TextView) findViewById(R.id.ok_button);
        focusOkButton = (FocusPressLayout) findViewById(R.id.focus_ok_button);
        okButton.setText("(" + selectedItems.size() + "/" + photoNum + ")" + getString(R.string.finish));
        // 取消
        setRightButtonShow("取消", new CancelClickListener(this));
        // 返回
        setBackButtonShow(new AlbumBackListener(this));

    }

    /**
     * Preview becomes clickable only with a non-empty selection, while the finish control stays
     * clickable in both branches, so finishing with zero selections is possible.
     */
    public final void refreshButtons(){
        if (selectedItems.size() > 0) {
            okButton.setText("(" + selectedItems.size() + "/" + photoNum + ")" + getString(R.string.finish));
            focusPreview.setClickable(true);
            focusOkButton.setClickable(true);
        } else {
            okButton.setText("(" + selectedItems.size() + "/" + photoNum + ")" + getString(R.string.finish));
            focusPreview.setClickable(false);
            focusOkButton.setClickable(true);
        }
    }

    @Override
    protected void onRestart() {
        // The label and clickability are refreshed before super.onRestart so that returning from
        // another screen shows the current count.
        refreshButtons();
        super.onRestart();
    }

}
