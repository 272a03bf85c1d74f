/*
 * Grid adapter that binds each goods item to a recycled cell showing its image, name, score and an
 * optional new or hot badge. getView creates a GoodsViewHolder once per inflated cell and stores
 * it as the view tag, so a reused cell skips the findViewById lookups. Each bind attaches a fresh
 * GoodsItemClickListener to the cell's layout. That listener reports the item id through this
 * adapter's listener field when the user taps.
 */
package cn.com.zenvinia.mlsz.module.shopmall.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudShopmall$GoodsInfo;
import cn.jiajixin.nuwa.Hack;

/**
 * 购物列表结果适配器类
 */
public final class GoodsAdapter extends BaseListAdapter<CloudShopmall$GoodsInfo>
{
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    
    /**
     * Read at click time by GoodsItemClickListener, so a listener assigned after the rows are
     * bound still receives clicks; while it is null, taps do nothing.
     */
    OnGoodsClickListener listener;
    
    public GoodsAdapter(Context context)
    {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        Class<Hack> hackClass = Hack.class;
    }
    
    public final android.view.View getView(int position, View view, android.view.ViewGroup viewgroup)
    {
        GoodsViewHolder viewHolder;
        CloudShopmall$GoodsInfo result = getItem(position);
        // For a null item no binding happens and the view passed in is returned as it came.
        if (result != null)
        {
            // A null view means there is no cell to recycle, so one is inflated and its child
            // views are cached in a holder stored as the tag.
            if (view == null)
            {
                viewHolder = new GoodsViewHolder(this);
                view = inflater.inflate(cn.com.zenvinia.mlsz.R.layout.activity_flower_market_gridview_item, null);
                viewHolder.image = (ImageView)view.findViewById(cn.com.zenvinia.mlsz.R.id.id_activity_flower_market_gridview_item_image);
                viewHolder.desc = (TextView)view.findViewById(cn.com.zenvinia.mlsz.R.id.id_activity_flower_market_gridview_item_desc);
                viewHolder.price = (TextView)view.findViewById(cn.com.zenvinia.mlsz.R.id.id_activity_flower_market_gridview_item_price);
                viewHolder.flag = (ImageView)view.findViewById(cn.com.zenvinia.mlsz.R.id.id_activity_flower_market_gridview_item_flag);
                viewHolder.layout = view.findViewById(R.id.id_activity_flower_market_gridview_item_layouut);
                view.setTag(viewHolder);
            } else
            {
                // A recycled cell already carries the holder set when it was inflated, so its
                // child views are reused directly.
                viewHolder = (GoodsViewHolder)view.getTag();
            }
            // Without an image URL the default loading drawable is set explicitly; otherwise a
            // recycled cell would keep the previous item's picture.
            if (!TextUtils.isEmpty(result.getDefault_image_url()))
            {
            	imageLoader.load(viewHolder.image, result.getDefault_image_url());
            } else
            {
            	viewHolder.image.setImageResource(cn.com.zenvinia.mlsz.R.drawable.icon_default_loading);
            }
            viewHolder.desc.setText(result.getGoods_name());
            // The score is turned into a string first, because TextView.setText with an int
            // argument reads it as a string resource id.
            viewHolder.price.setText((new StringBuilder()).append(result.getScore()).toString());
            
            String tag=result.getTag();
            // Tag mapping: "1" shows the new badge and "2" shows the hot badge. "0", null or any
            // other value hides the flag, so a recycled cell never keeps a stale badge.
            if (!"0".equals(tag))
            {
                if ("1".equals(tag))
                {
                    viewHolder.flag.setVisibility(View.VISIBLE);
                    viewHolder.flag.setImageResource(cn.com.zenvinia.mlsz.R.drawable.new_bar);
                } else if ("2".equals(tag))
                {
                    viewHolder.flag.setVisibility(View.VISIBLE);
                    viewHolder.flag.setImageResource(cn.com.zenvinia.mlsz.R.drawable.hot_bar);
                } else
                {
                    viewHolder.flag.setVisibility(View.GONE);
                }
            } else
            {
                viewHolder.flag.setVisibility(View.GONE);
            }
            
            // A new listener is bound on every call, so a recycled cell reports the item it
            // currently shows rather than the one it showed before.
            viewHolder.layout.setOnClickListener(new GoodsItemClickListener(this,result));
        }
        return view;
    }
}
