/*
 * Drives a list's load-more footer, a frame around an inflated layout with a progress spinner and
 * a status line, as a small state machine. The owning list calls setState, which asks
 * isTransitionAllowed before switching the spinner, the caption and the visibility, while
 * canSetState answers the same question with no side effects. A tap on the inflated layout
 * requests a manual load-more from the list without looking at the footer's state.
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

final class ListLoadMoreFooter extends FrameLayout {
    public static final int STATE_RESTET = 0;

    public static final int STATE_LOADING = 1;

    public static final int STATE_MORELOADING = 2;

    public static final int STATE_CAN_PULL_NEXT = 3;

    public static final int STATE_NOT_NEXT = 4;

    private TextView statusText;

    private ProgressBar progressBar;

    /**
     * Begins at -1, below the 0 to 4 codes, so the first transition in the constructor is let
     * through unchecked.
     */
    private int state = -1;

    private Context context;

    String loadMoreText;

    String loadingMoreText;

    String noDataText;

    private String loadingText;

    LinearLayout footerLayout;

    private View divider;

    final HPullToRefreshListView listView;

    public ListLoadMoreFooter(HPullToRefreshListView listView, Context context) {
        super(context);
        this.listView = listView;
        this.context = context;

        loadMoreText = getResources().getString(R.string.load_more);
        loadingMoreText = getResources().getString(R.string.loading_more);
        noDataText = getResources().getString(R.string.load_more_no_data);
        loadingText = getResources().getString(R.string.loading);

        // With a null root the inflated root's own layout parameters are lost, so the addView call
        // below supplies full width and content-wrapping height.
        footerLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.group_widget_pull_load_more, null);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.progress);
        statusText = (TextView) footerLayout.findViewById(R.id.text);
        divider = footerLayout.findViewById(R.id.divider);

        final android.widget.FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(footerLayout, lp);
        // Placed after the view lookups because setState uses them; it leaves the inflated layout
        // hidden.
        setState(STATE_RESTET);

        footerLayout.setOnClickListener(new ListLoadMoreClickListener(this));
    }

    public final boolean canSetState(int newState) {
        return isTransitionAllowed(state, newState);
    }

    /**
     * A refused transition returns false and alters nothing; an allowed one stores newState,
     * updates the views and returns true.
     */
    final boolean setState(int newState) {
        boolean success = false;
        if (isTransitionAllowed(state, newState)) {
            state = newState;
            switch (state) {
                case STATE_RESTET:
                    // Hides the layout only; the spinner and caption keep whatever the previous
                    // state set.
                    footerLayout.setVisibility(View.GONE);
                    break;
                case STATE_LOADING:
                    progressBar.setVisibility(View.VISIBLE);
                    statusText.setText(loadingText);
                    footerLayout.setVisibility(View.VISIBLE);
                    break;
                case STATE_MORELOADING:
                    progressBar.setVisibility(View.VISIBLE);
                    statusText.setText(loadingMoreText);
                    footerLayout.setVisibility(View.VISIBLE);
                    break;
                case STATE_CAN_PULL_NEXT:
                    progressBar.setVisibility(View.GONE);
                    statusText.setText(loadMoreText);
                    footerLayout.setVisibility(View.VISIBLE);
                    break;
                case STATE_NOT_NEXT:
                    progressBar.setVisibility(View.GONE);
                    statusText.setText(noDataText);
                    footerLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            success = true;
        }

        return success;
    }

    /**
     * From STATE_RESTET every code is allowed, itself included. Both loading states accept only
     * STATE_RESTET, STATE_CAN_PULL_NEXT or STATE_NOT_NEXT. STATE_CAN_PULL_NEXT accepts every other
     * known state, and STATE_NOT_NEXT all but itself and STATE_MORELOADING. For example, from
     * STATE_NOT_NEXT a call to setState(STATE_MORELOADING) returns false.
     */
    private static boolean isTransitionAllowed(int fromState, int toState) {

        boolean allowed = true;

        // Any negative fromState, including the initial -1, lets every target through.
        if (fromState >= 0) {
            switch (fromState) {
                case STATE_RESTET:
                    break;
                case STATE_LOADING:
                    if (toState != STATE_RESTET && toState != STATE_CAN_PULL_NEXT && toState != STATE_NOT_NEXT) {
                        allowed = false;
                    }
                    break;
                case STATE_MORELOADING:
                    if (toState != STATE_RESTET && toState != STATE_CAN_PULL_NEXT && toState != STATE_NOT_NEXT) {
                        allowed = false;
                    }
                    break;
                case STATE_CAN_PULL_NEXT:
                    if (toState != STATE_RESTET && toState != STATE_LOADING && toState != STATE_MORELOADING
                            && toState != STATE_NOT_NEXT) {
                        allowed = false;
                    }
                    break;
                case STATE_NOT_NEXT:
                    if (toState != STATE_RESTET && toState != STATE_LOADING && toState != STATE_CAN_PULL_NEXT) {
                        allowed = false;
                    }
                    break;
                // If a code outside 0 to 4 was stored, having been accepted from STATE_RESTET,
                // every later target is refused.
                default:
                    allowed = false;
                    break;
            }
        }
        return allowed;
    }
}
