/*
 * Shows a picture grid whose first cell launches the camera, and returns the captured file to the
 * caller as a one-element ImageBean list under "images". onCreate wires the grid adapter, the
 * listener objects and a background load through NetworkUtils. createAlbumPopup builds the album
 * chooser that the album button opens, with a combined entry placed first. The pending camera
 * file's directory and name are kept in fields and in the saved instance state. This lets
 * returnPhoto still report the file when the activity is recreated while the camera is open.
 */
package cn.com.zenvinia.library.photo.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.photo.model.AlbumBean;
import cn.com.zenvinia.library.photo.model.ImageBean;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.event.CachePaths;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PictureSelectActivity extends AppBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Static, so it is shared by every instance; each onCreate overwrites it from the
     * "PictureLimit" extra, defaulting to 0.
     */
    public static int pictureLimit = 0;
    /**
     * Directory and bare timestamp name (no ".jpg") of the pending camera photo; a non-empty name
     * makes onCreate and onResume call returnPhoto.
     */
    private String photoPath;
    private String photoName;
    TextView albumButton;
    List<AlbumBean> albums;
    int selectedTotal = 0;
    PopupWindow albumPopup;
    ImageGridAdapter imageAdapter;
    AdapterListener adapterListener = new GridClickListener(this);
    SelectionListener selectionListener = new ImageSelectListener(this);

    /**
     * 创建相册选择弹窗，并在相册列表最前面加入“所有图片”
     */
    static PopupWindow createAlbumPopup(PictureSelectActivity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.picture_selection_pop, null);
        // Width -1 is MATCH_PARENT and height is 80% of the screen, e.g. a 2000 px screen gives
        // 1600 px; the final true makes the popup focusable.
        PopupWindow window = new PopupWindow(view, -1, (int) (DisplayUtil.getScreenHeight() * 0.8), true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        ListView listView = (ListView) view.findViewById(R.id.list);
        AlbumListAdapter albumAdapter = new AlbumListAdapter(activity);
        listView.setAdapter(albumAdapter);
        List<ImageBean> allImages = new ArrayList<>();
        int total = 0;
        // Needs at least one album, because get(0) below supplies the combined entry's thumbnail.
        // The combined list holds the same ImageBean objects, so a check made in either list shows
        // in both.
        for (AlbumBean album : activity.albums) {
            total += album.count;
            allImages.addAll(album.sets);
        }
        AlbumBean allAlbum = new AlbumBean("所有图片", total, allImages, activity.albums.get(0).thumbnail);
        // Inserts into the activity's own list, so each call adds another combined entry at index
        // 0.
        activity.albums.add(0, allAlbum);
        albumAdapter.setAlbums(activity.albums);
        window.setOnDismissListener(new PopupDismissListener(activity));
        listView.setOnItemClickListener(new AlbumItemClickListener(activity, window));
        return window;
    }

    /**
     * 统计所有相册中已选中的图片数量
     */
    static int countCheckedImages(PictureSelectActivity activity) {
        Iterator<AlbumBean> iterator = activity.albums.iterator();
        // Counted once each: the combined "all pictures" entry holds the same pictures again.
        Set<ImageBean> checked = new HashSet<>();
        // Example: two albums with one checked picture each give four hits once the combined entry
        // is counted too; the set reduces this to 2.
        while (iterator.hasNext()) {
            for (ImageBean image : iterator.next().sets) {
                if (image.isChecked) {
                    checked.add(image);
                }
            }
        }
        return checked.size();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restore after the camera was launched, the saved path is returned as the result and
        // the activity finishes; the layout setup below still runs.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            photoName = savedInstanceState.getString("photoName");
            if (!TextUtils.isEmpty(photoName)) {
                returnPhoto();
            }
        }
        setContentView(R.layout.activity_picture_select);
        // Read after the restore branch above, so it is set even when returnPhoto has already
        // called finish.
        pictureLimit = getIntent().getIntExtra("PictureLimit", 0);
        setTitle("选择照片");
        setBackButtonShow(new BackButtonListener(this));
        setRightButtonShow("完成", new DoneButtonListener(this));
        GridView gridView = (GridView) findViewById(R.id.id_activity_picture_select_gridView);
        imageAdapter = new ImageGridAdapter(this, adapterListener);
        gridView.setAdapter(imageAdapter);
        imageAdapter.selectionListener = selectionListener;
        NetworkUtils.execute(new PhotoLoadCallback(this));
        gridView.setOnItemClickListener(this);
        albumButton = (TextView) findViewById(R.id.album);
        albumButton.setOnClickListener(this);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Covers the case where the activity survives the camera round trip but onActivityResult
        // does not report it.
        if( !TextUtils.isEmpty(photoName) ){
            returnPhoto();
        }
    }

    /**
     * Builds the full path, e.g. photoPath "/d/photos" and name "123" give "/d/photos/123.jpg".
     * Only the path of the ImageBean is filled; the other fields are null, 0 or false.
     */
    private void returnPhoto(){
        List<ImageBean> arr = new ArrayList<>();
        showNotifyMessage(  photoPath +"/" + photoName + ".jpg");
        arr.add( new ImageBean( null, 0L, null,  photoPath +"/" + photoName + ".jpg", false ));
        Intent intent = new Intent();
        intent.putExtra("images", ( Serializable)arr);
        // -1 is Activity.RESULT_OK; the list is passed as Serializable because ArrayList
        // implements it.
        setResult(-1, intent);
        finish();
    }

    /**
     * 保存拍照的目录和文件名
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a pending camera file is not lost if the activity is destroyed while the
        // camera app is in front.
        outState.putString("photoPath", photoPath);
        outState.putString("photoName", photoName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
        photoName = savedInstanceState.getString("photoName");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album:
                if (albumPopup != null) {
                    // The popup's top is the decor height minus 448 dp, e.g. 1920 px minus 1344 px
                    // (448 dp at density 3) gives y 576.
                    int y = getWindow().getDecorView().getHeight();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // Dims the whole window to 30% opacity while the popup is shown.
                    lp.alpha = 0.3f;
                    getWindow().setAttributes(lp);
                    albumPopup.showAtLocation((View) findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, y - DisplayUtil.dpToPxInt(448.0f));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1 is the camera capture started in onItemClick. 0 is RESULT_CANCELED, which
            // finishes without setting a result; -1 is RESULT_OK, which returns the saved file.
            case 1:
                if (resultCode == 0) {
                    finish();
                } else if (resultCode == -1) {
                    returnPhoto();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only the first cell is handled here; it takes a new photo, and only when external
        // storage is mounted.
        if (position == 0) {
            if( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ){

                // The current time in milliseconds is used as the name, so each capture writes to
                // a new file.
                photoName =   System.currentTimeMillis() + "";
                photoPath	= CachePaths.getImagePhotoDir();
                File path = new File( photoPath );
                if( !path.exists() ){
                    path.mkdirs();
                }
                //确保path是存在的，不存在就去创建它，拍照的照片才能保存
                File photo = new File(path, photoName +".jpg");

                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                // EXTRA_OUTPUT tells the camera app to write the full image to this file URI,
                // which is why returnPhoto only needs the path.
                cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                startActivityForResult(cameraIntent, 1);
            }else{
                showNotifyMessage("未检测到CDcard，拍照不可用!");
            }
        }
    }


}
