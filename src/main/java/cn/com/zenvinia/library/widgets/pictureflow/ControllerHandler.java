/*
 * Handles the delayed messages a TouchController posts to itself. Message 2 marks a long press as
 * reached and cancels any pending message 3. Message 3 calls the long-press listener only if the
 * touch has not moved.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.os.Message;
import android.view.MotionEvent;

import cn.com.zenvinia.library.monitor.MonitoredHandler;
import cn.jiajixin.nuwa.Hack;

final class ControllerHandler extends MonitoredHandler
{
  final TouchController controller;

  ControllerHandler(TouchController controller)
  {
    this.controller = controller;
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 2:
      // Removing message 3 here means that a 2 handled first suppresses the listener callback.
      this.controller.messageHandler.removeMessages(3);
      this.controller.longPressed = true;
      break;
    case 3:
      if ((this.controller.longPressListener != null) && (!this.controller.moved))
      {
        LongPressListener listener = this.controller.longPressListener;
        MotionEvent event = this.controller.downEvent;
        listener.onLongPress();
      }
      break;
    default:
      // Any other what code throws, so only 2 and 3 may be sent to this handler.
      throw new RuntimeException("Unknown message " + message);
    }
  }
}
