/*
 * Moves the owning view's counter by one second on each run, formats it, and posts itself again
 * one second later on the view's handler.
 */
package cn.com.zenvinia.library.widgets.TextView;

final class ChronometerTicker implements Runnable {

    final ChronometerTextView view;

    ChronometerTicker(ChronometerTextView chronometer) {
        this.view = chronometer;
    }

    @Override
    public final void run() {


        // A countdown stops at zero: the value is clamped, the text turns red and countDown is
        // cleared, so later ticks count upward.
        if(view.countDown){
            view.elapsedSeconds--;
            if(view.elapsedSeconds <= 0){
                view.elapsedSeconds = 0;
                view.countDown = false;
                view.setTextColor(0xFFFF0000);
            }

        }else{
            view.elapsedSeconds++;
        }
        // Example: 90061 seconds gives 1 day, 1 hour (25 - 24), 1 minute (61 / 60) and 1 second.
        long d = view.elapsedSeconds / (24 * 60 * 60);
        long h = (view.elapsedSeconds / (60 * 60)) - (d * 24);
        long m = (view.elapsedSeconds % (60 * 60)) / 60;
        long s = view.elapsedSeconds % 60;

        String text = d + "天" + h + "时" + m + "分" + s + "秒";
        view.setText(text);
        view.handler.postDelayed(this, 1000);
    }
}
