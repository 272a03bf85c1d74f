/*
 * Performs the same steps as RedrawImageTask: when it runs, it passes the view's own current
 * drawable back into setImageDrawable.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.graphics.drawable.Drawable;

import cn.jiajixin.nuwa.Hack;

final class ReloadImageTask
  implements Runnable
{
  final TransformImageView imageView;

  ReloadImageTask(TransformImageView imageView)
  {
    this.imageView = imageView;
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public final void run()
  {
    TransformImageView view = this.imageView;
    Drawable drawable = this.imageView.getDrawable();
    view.setImageDrawable(drawable);
  }
}
