/*
 * Forwards every click to goBack on the preview fragment given at construction.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;

final class PreviewBackListener implements View.OnClickListener
{
  final LocalPhotoPreviewFragment fragment;

  PreviewBackListener(LocalPhotoPreviewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
public final void onClick(View view)
  {
    this.fragment.goBack();
  }
}
