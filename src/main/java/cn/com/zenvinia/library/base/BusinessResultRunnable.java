/*
 * Runnable that carries one result to the activity's onBusinessResultAtMainThread, so delivery can
 * be posted and run later.
 */
package cn.com.zenvinia.library.base;

final class BusinessResultRunnable implements Runnable {

    final AppBaseActivity activity;
    final ResponseResult result;

    BusinessResultRunnable(AppBaseActivity activity, ResponseResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.onBusinessResultAtMainThread(result);
    }
}
