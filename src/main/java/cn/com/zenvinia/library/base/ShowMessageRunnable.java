package cn.com.zenvinia.library.base;

/**
 * Wraps showMessage as a Runnable so it can be posted.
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
        activity.showMessage(text);
    }
}
