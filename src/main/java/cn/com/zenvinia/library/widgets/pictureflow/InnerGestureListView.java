/*
 * List view that sits inside a PullToRefreshGestureListView wrapper. Touch handling and drawing
 * swallow any exception, so a failing event is reported as not handled and a failing draw leaves
 * the frame partly drawn. Layout failures are instead rethrown with the context and adapter added
 * to the message. setEmptyView sends the empty view to the wrapper, while setEmptyViewInternal
 * applies it to the list itself.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

import cn.jiajixin.nuwa.Hack;

final class InnerGestureListView extends GestureListView
  implements com.handmark.pulltorefresh.internal.EmptyViewMethodAccessor
{
  final PullToRefreshGestureListView pullView;

  public InnerGestureListView(PullToRefreshGestureListView pullView, Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.pullView = pullView;
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event)
  {
    // On an exception the method returns false, so the event counts as not consumed.
    boolean bool = false;
    try
    {
      bool = super.onTouchEvent(event);
    }
    catch (Exception e)
    {
    }
    return bool;
  }

  @Override
  public final void draw(Canvas canvas)
  {
    try
    {
      super.draw(canvas);
    }
    catch (Exception e)
    {
    }
  }

  @Override
  public final ContextMenu.ContextMenuInfo getContextMenuInfo()
  {
    return super.getContextMenuInfo();
  }

  @Override
  public final void setEmptyView(View view)
  {
    // The empty view goes to the wrapper. setEmptyViewInternal sets it on this list directly.
    this.pullView.setEmptyView(view);
  }

  @Override
  public final void setEmptyViewInternal(View view)
  {
    // This calls the superclass directly, because this class's own setEmptyView would hand the
    // view back to the wrapper.
    super.setEmptyView(view);
  }

  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    try
    {
      super.onLayout(changed, left, top, right, bottom);
      return;
    }
    catch (IllegalStateException exception)
    {
      Context context = getContext();
      Adapter adapter = getAdapter();
      IllegalStateException wrapped = new IllegalStateException("exception occurs when layout, context:" + context + ", adapter:" + adapter);
      // The original exception is kept as the cause, so the stack trace still shows where layout
      // failed.
      wrapped.initCause(exception);
      throw wrapped;
    }
  }
}
