/*
 * Load-more footer row that runs a small state machine. setState accepts a new state only when
 * isValidTransition allows it, then sets the progress bar, text and row visibility to match. The
 * state starts as STATE_DISABLED, which accepts any target, so the constructor's move to
 * STATE_RESET always succeeds and hides the row. Tapping the row asks the owning list view for a
 * manual load through LoadMoreClickListener.
 */
package cn.com.zenvinia.library.widgets.PullToRefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.zenvinia.mlsz.R;

final class LoadMoreFooter extends FrameLayout {
    /**
     * The only negative state; isValidTransition lets it move to any state.
     */
    static final int STATE_DISABLED = -1;
    static final int STATE_RESET = 0;
    static final int STATE_GESTURE = 1;
    static final int STATE_INDICATED = 2;
    static final int STATE_ENABLED = 3;
    static final int STATE_ENDED = 4;
    LinearLayout footerLayout;
    private ProgressBar progressBar;
    private TextView textView;
    private View divider;
    private int loadState = STATE_DISABLED;
    private Context context;
    private String loadingText;
    /**
     * Package-visible so the owning view can replace them; new text appears at the next setState
     * that uses it.
     */
    String loadMoreText;
    String loadingMoreText;
    String noMoreDataText;
    final HPullToRefreshGestureListView listView;


    public LoadMoreFooter(HPullToRefreshGestureListView listView, Context context) {
        super(context);

        this.context = context;
        this.listView = listView;

        // Footer Text
        loadMoreText = getResources().getString(R.string.load_more);
        loadingMoreText = getResources().getString(R.string.loading_more);
        noMoreDataText = getResources().getString(R.string.load_more_no_data);
        loadingText = getResources().getString(R.string.loading);

        // Inflated without a parent, so explicit MATCH_PARENT by WRAP_CONTENT params are supplied
        // when it is added.
        footerLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.group_widget_pull_load_more, null);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.progress);
        textView = (TextView) footerLayout.findViewById(R.id.text);
        divider = footerLayout.findViewById(R.id.divider);

        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        addView(footerLayout, layout);

        setState(STATE_RESET);

        footerLayout.setOnClickListener(new LoadMoreClickListener(this));
    }

    /**
     * Check with no side effects, for callers that must decide before changing state.
     */
    public final boolean canSetState(int state) {
        return isValidTransition(loadState, state);
    }

    final boolean setState(int state) {
        // A rejected transition returns false and leaves the state and views unchanged.
        // STATE_DISABLED can be entered from RESET but has no case below, so the views keep their
        // last look.
        if (isValidTransition(loadState, state)) {
            loadState = state;
        } else {
            return false;
        }
        switch (state) {
            case STATE_RESET:
                footerLayout.setVisibility(View.GONE);
                break;
            case STATE_GESTURE:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(loadingText);
                footerLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_INDICATED:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(loadingMoreText);
                footerLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_ENABLED:
                progressBar.setVisibility(View.GONE);
                textView.setText(loadMoreText);
                footerLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_ENDED:
                progressBar.setVisibility(View.GONE);
                textView.setText(noMoreDataText);
                footerLayout.setVisibility(View.VISIBLE);
                break;
        }
        return true;
    }


    /**
     * RESET may go to any state, including itself. GESTURE and INDICATED may go only to RESET,
     * ENABLED or ENDED, ENABLED cannot re-enter ENABLED, and ENDED cannot go to INDICATED. For
     * example, ENABLED to ENDED is allowed, ENDED to INDICATED is refused, and any unknown
     * non-negative "from" value is refused.
     */
    private static boolean isValidTransition(int from, int to) {
        // any state may be entered from the disabled (negative) state
        if (from < 0) {
            return true;
        }
        switch (from) {
            case STATE_RESET:
                return true;
            default:
                return false;
            case STATE_GESTURE:
                return (to == STATE_RESET) || (to == STATE_ENABLED) || (to == STATE_ENDED);
            case STATE_INDICATED:
                return (to == STATE_RESET) || (to == STATE_ENABLED) || (to == STATE_ENDED);
            case STATE_ENABLED:
                return (to == STATE_RESET) || (to == STATE_GESTURE) || (to == STATE_INDICATED) || (to == STATE_ENDED);
            case STATE_ENDED:
                return (to == STATE_RESET) || (to == STATE_GESTURE) || (to == STATE_ENABLED);
        }
    }
}
