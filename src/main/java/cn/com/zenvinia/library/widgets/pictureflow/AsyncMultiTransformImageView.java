/*
 * Chooses the rendering layer for each drawable before handing it to the inherited image view: on
 * a hardware-accelerated view, a drawable wider or taller than 2048 pixels switches the view to a
 * software layer, and a smaller one undoes that switch.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class AsyncMultiTransformImageView extends MultiTransformImageView {
	public AsyncMultiTransformImageView(Context context) {
		this(context, null);
	}

	public AsyncMultiTransformImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AsyncMultiTransformImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// 开启硬件加速时，图片大于2048*2048则改用软件渲染，否则恢复默认渲染
		if (Build.VERSION.SDK_INT >= 11) {
			if (drawable != null && isHardwareAccelerated()) {
				int width = drawable.getIntrinsicWidth();
				int height = drawable.getIntrinsicHeight();
				int layerType = getLayerType();
				// For example, a 3000x1000 drawable forces a software layer, and a later 1000x1000
				// drawable resets the layer type to none; a null drawable leaves the layer as it
				// is.
				if (width > 2048 || height > 2048) {
					if(layerType!= View.LAYER_TYPE_SOFTWARE){
						setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					}
				}else{
					if(layerType== View.LAYER_TYPE_SOFTWARE){
						setLayerType(View.LAYER_TYPE_NONE, null);
					}
				}
			
			}

		}
		super.setImageDrawable(drawable);
	}
}
