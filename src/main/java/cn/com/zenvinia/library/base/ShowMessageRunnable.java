package cn.com.zenvinia.library.base;

/**
 * Wraps showWaitDialog as a Runnable so it can be posted to the main thread.
 */
final class ShowMessageRunnable implements Runnable {

    final AppBaseActivity activity;
    final String text;

    ShowMessageRunnable(AppBaseActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.showWaitDialog(text);
    }
}
