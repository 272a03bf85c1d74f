/*
 * Shows the images passed under "key_preview_photo" full screen in a swipeable pager, with one
 * PhotoView per image loaded from its Uri. The finish label uses the same "(count/max)" form as
 * the album screen, taking max from "photo_num", and the finish control is not clickable when the
 * list is empty. The start page comes from the integer extra "ID", while the string extra
 * "position" is parsed into a field. Send, delete, back and page-change handling go to listener
 * objects that are given this activity.
 */
package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.view.PhotoView;
import cn.com.zenvinia.library.view.ViewPagerFixed;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.entity.ImageItem;
import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;

/**
 * 大图预览
 */
public class GalleryActivity extends AppBaseActivity {

    private int position;

    ViewPagerFixed viewPager;// 滑动切换图片
    ArrayList<ImageItem> previewPhotos;// 当前显示的图片集合，(相册中选择的图片和在预览界面中勾选的图片)
    ArrayList<View> views = null;
    GalleryAdapter pagerAdapter;// 适配器

    int pageIndex = 0;// 当前页数

    TextView sendButton;
    String sendText;

    private FocusPressLayout focusSend;

    public GalleryActivity() {
        // 引用补丁框架的类，防止被提前校验
        Class<Hack> hackClass = Hack.class;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         * 从相册中进来以后，拿到当前的position，然后根据url集合，加载到ViewPager中
         */
        setContentView(R.layout.plugin_camera_gallery);

        setTitle(getResources().getString(R.string.preview));

        Intent intent = this.getIntent();
        // 当前是第几个图片
        position = Integer.parseInt(intent.getStringExtra("position"));
        previewPhotos = intent.getParcelableArrayListExtra("key_preview_photo");
        // Without a photo list the method stops after setting the title, leaving the pager, the
        // buttons and the title-bar actions unset.
        if (previewPhotos == null) return ;
        // 可选图片数
        int num = intent.getIntExtra("photo_num", 0);

        sendText = "(" + previewPhotos.size() + "/" + num + ")" + getResources().getString(R.string.finish);
        sendButton = (TextView) findViewById(R.id.send_button);
        // 完成按钮
        focusSend = (FocusPressLayout) findViewById(R.id.focus_send);
        focusSend.setOnClickListener(new SendClickListener(this));
        // 有图片时显示图片数 99/99
        if (previewPhotos.size() > 0) {
            sendButton.setText(sendText);
            focusSend.setClickable(true);
        } else {
            focusSend.setClickable(false);
        }

        viewPager = (ViewPagerFixed) findViewById(R.id.gallery01);
        viewPager.setOnPageChangeListener(pageChangeListener);
        /*
         * 从ImageList中拿到已选的图片的URl
         */
        for (int i = 0; i < previewPhotos.size(); i++) {
            Uri uri = previewPhotos.get(i).getUri();
            if (views == null) {
                views = new ArrayList<View>();
            }
            PhotoView imageView = new PhotoView(GalleryActivity.this);
            // 设置背景颜色为黑色
            imageView.setBackgroundColor(0xff000000);
            ImageLoader.displayImage(imageView, uri);
            // 设置Image的属性
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            views.add(imageView);// 把生成的ImageView放到ArrayList中，用来作为Adapter的数据源
        }
        pagerAdapter = new GalleryAdapter(this, views);
        viewPager.setAdapter(pagerAdapter); // 设置适配器

        int id = intent.getIntExtra("ID", 0);
        // "ID" defaults to 0, which is the first page.
        viewPager.setCurrentItem(id);// 从相册中点击到的第pos个被显示出来

        // 删除这一张
        setRightImageView(R.drawable.ic_navi_deleteimg, new DeleteClickListener(this));
        // 返回
        setBackButtonShow(new GalleryBackListener(this));

    }

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * onCreate registers it with the pager.
     */
    private OnPageChangeListener pageChangeListener = new PageChangeListener(this);

}
