/*
 * Fragment base that forwards each lifecycle callback to the shared LifecycleDispatcher after the
 * framework's own handling, and once attached ties Glide request pausing to page visibility.
 * Network results come in through onBusinessResult and are dropped when the fragment is no longer
 * active. Otherwise they reach onBusinessResultMainThread, either at once on the main looper or
 * through a posted FragmentResultRunnable that checks isActive again. Helpers show toasts only
 * while the page is visible, route activity starts through an AppBaseActivity host, and fill a
 * pull-to-refresh list's no-data view.
 */
package cn.com.zenvinia.library.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.zenvinia.library.lifecycle.LifecycleDispatcher;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.library.utils.ToastUtils;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.NoDataEmptyView;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

import java.util.List;

public class BaseFragment extends Fragment implements BusinessResultListener {

    /**
     * Read from the application resources when the class is first loaded, so
     * AppApplication.instance must be set before any code touches BaseFragment. emptyInfo is also
     * the marker that applyEmptyView compares against.
     */
    public static final String emptyTitle = AppApplication.instance.getResources().getString(R.string.app_empty_text_title);
    public static final String emptyInfo = AppApplication.instance.getResources().getString(R.string.app_empty_text_info);

    /**
     * Set true in onAttach and never reset here. It keeps setUserVisibleHint, which a pager can
     * call before attachment, from asking Glide for this fragment too early.
     */
    private boolean attached = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LifecycleDispatcher.getInstance().onAttachedToActivity(this, activity);
        attached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleDispatcher.getInstance().onFragmentCreated(this, savedInstanceState);
        super.onCreate(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        LifecycleDispatcher.getInstance().onViewInflated(this, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LifecycleDispatcher.getInstance().onViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LifecycleDispatcher.getInstance().onActivityCreated(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        LifecycleDispatcher.getInstance().onStarted(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleDispatcher.getInstance().onResumed(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LifecycleDispatcher.getInstance().onPaused(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LifecycleDispatcher.getInstance().onStopped(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LifecycleDispatcher.getInstance().onDestroyed(this);
        if (AppApplication.netClient != null) {
            com.a.a.a.a();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LifecycleDispatcher.getInstance().onDestroyed(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LifecycleDispatcher.getInstance().onSaveState(this, outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        com.bumptech.glide.Glide.with(this).onLowMemory();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requests resume when the page becomes visible and pause when it is hidden, but only
        // after onAttach has run.
        if (attached) {
            if (isVisibleToUser) {
                com.bumptech.glide.Glide.with(this).resumeRequests();
            } else {
                com.bumptech.glide.Glide.with(this).pauseRequests();
            }
        }
    }

    // 显示吐司
    public final void showToast(CharSequence message) {
        // Pages not marked visible, such as off-screen pager pages, stay silent, and a missing or
        // finishing activity also gets no toast.
        if (!getUserVisibleHint()) {
            return;
        }

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ToastUtils.show(activity, message);
        }
    }

    /**
     * True only while the host activity exists and is not finishing, and this fragment is added,
     * not being removed and not detached. Any one failing check makes it false.
     */
    public final boolean isActive() {
        Activity activity = getActivity();
        return !(activity == null || activity.isFinishing()
                || isRemoving() || isDetached() || !isAdded());

    }

    @Override
    public void onBusinessResult(ResponseResult result) {
        if (!isActive()) return;

        // On a plain worker thread Looper.myLooper() is null, which compares unequal to the main
        // looper, so such calls take the posting branch.
        Looper looper = Looper.myLooper();
        boolean isMainLooper = looper == Looper.getMainLooper();
        if (isMainLooper) {
            onBusinessResultMainThread(result);
        } else {
            // The fragment may detach before the runnable runs, so FragmentResultRunnable repeats
            // the isActive check.
            NetworkUtils.post(new FragmentResultRunnable(this, result));
        }
    }

    protected void onBusinessResultMainThread(ResponseResult result) {

    }

    @Override
    public void startActivity(Intent intent) {
        // Starts go through an AppBaseActivity host so its own startActivity override applies; any
        // other host gets the standard fragment behaviour.
        if (getActivity() != null && getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.startActivity(intent);
        } else {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Because the host activity issues the request, the result is delivered to the activity's
        // onActivityResult with requestCode unchanged, not to this fragment's.
        if (getActivity() != null && getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.startActivityForResult(intent, requestCode);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    public final void showEmptyView(HPullToRefreshListView listView) {
        applyEmptyView(listView, emptyTitle, emptyInfo, null, null);
    }

    /**
     * Always passes emptyInfo as the info text, so the icon tap-to-refresh listener is attached in
     * this case too.
     */
    public final void showEmptyViewWithAction(HPullToRefreshListView listView, String title, String buttonStr, View.OnClickListener listener) {
        applyEmptyView(listView, title, emptyInfo, buttonStr, listener);
    }

    /**
     * Does nothing when listView is null. If the list has no empty view after enabling it, the
     * messages, button and refresh completion are all skipped.
     */
    private void applyEmptyView(HPullToRefreshListView listView, String title, String info, String buttonStr, View.OnClickListener listener) {
        if (null != listView) {
            listView.setNoDataEmptyViewEnabled(true);
            NoDataEmptyView emptyView = listView.getNoDataEmptyView();
            if (null != emptyView) {
                emptyView.setNoDataEmptyBackground(R.drawable.icon_no_data_yoyo);
                // Only the shared emptyInfo text gets the tap-to-refresh icon. Both public callers
                // pass it, so any other info string would leave the icon without this listener.
                if (!TextUtils.isEmpty(info) && info.equals(emptyInfo)) {
                    emptyView.setNoDataIconClickListener(new EmptyIconRefreshListener(this, listView));

                }
                emptyView.setMessages(title, info);
                emptyView.setButton(buttonStr, listener);
                listView.setRefreshComplete(true);
            }
        }
    }

    /**
     * Opens the preview only when the host is an AppBaseActivity; otherwise the call does nothing.
     */
    public final void showPhotoPreview(List<LocalImageInfo> datas) {
        FragmentActivity activity = getActivity();
        if (null != activity && activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).toPhotoPreviewFragment(4, 0, datas);
        }
    }
}
