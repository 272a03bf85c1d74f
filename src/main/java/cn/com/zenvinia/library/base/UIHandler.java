/*
 * Handler subclass. The no-argument form binds to the creating thread's looper, the other form to
 * the looper it is given.
 */
package cn.com.zenvinia.library.base;

import android.os.Handler;
import android.os.Looper;

public class UIHandler extends Handler {

    public UIHandler() {
        super();
    }

    public UIHandler(Looper looper) {
        super(looper);
    }


}
