/*
 * Deferred delivery of a result to a fragment. When run, it calls onBusinessResultMainThread only
 * if the fragment is still active at that moment.
 */
package cn.com.zenvinia.library.base;

final class FragmentResultRunnable implements Runnable {

    final BaseFragment fragment;
    final ResponseResult result;

    FragmentResultRunnable(BaseFragment fragment, ResponseResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        if (fragment.isActive()) {
            fragment.onBusinessResultMainThread(result);
        }
    }
}
