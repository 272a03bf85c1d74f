/*
 * Shows a single image with an optional title, both taken from the launching intent.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.os.Bundle;
import android.widget.ImageView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * 绿道图详情
 */
public class GreenWayDescriptionActivity extends AppBaseActivity {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageView imageView;

    public GreenWayDescriptionActivity() {
        // Nuwa hotfix reference, keeps this class from being pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_way_description);
        imageView = (ImageView) findViewById(R.id.id_activity_citypark_description_img);
        String title = getIntent().getStringExtra("title");
        // The "description" extra carries the image path, not text; when it is absent, no load is
        // attempted and the image view stays as the layout left it.
        String imgPath = getIntent().getStringExtra("description");
        if(imgPath != null) {
            imageLoader.load(imageView, imgPath);
        }
        // Without a "title" extra, the title is left unchanged.
        if(title != null) {
            setTitle(title);
        }
        setBackButtonShow(new BackClickListener(this));
    }
}
