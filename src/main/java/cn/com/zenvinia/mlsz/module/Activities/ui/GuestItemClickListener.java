/*
 * Handles taps in the guest list of ActivitiesDetailActivity by moving the tip highlight to the
 * tapped row and toggling the guest's introduction. guestIntroIdView holds the id of the guest
 * tapped last, and together with selected it decides the toggle. While another guest's id is held,
 * tapping A shows A's description; a second tap on A hides it and a third shows it again.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.ViewVisibility;
import cn.com.zenvinia.mlsz.R;

final class GuestItemClickListener implements AdapterView.OnItemClickListener {

    final ActivitiesDetailActivity activity;
    /**
     * Position tapped last, -1 before the first tap; its row's tip is cleared when another row is
     * tapped.
     */
    int selectedPosition = -1;
    /**
     * True after a tap hid the introduction, so the next tap on the same guest shows it again.
     */
    boolean selected = false;

    GuestItemClickListener(ActivitiesDetailActivity act) {
        activity = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Analytics.onEvent("1098");
        activity.guestAdapter.selectedPosition = position;
        ImageView tip = (ImageView) view.findViewById(R.id.guest_tip);
        if (selectedPosition != -1 && selectedPosition != position) {
            ((ImageView) adapterView.getChildAt(selectedPosition).findViewById(R.id.guest_tip)).setBackgroundResource(R.drawable
                    .trans_bg);
        }
        if (activity.guests.get(position).getId().equals(activity.guestIntroIdView.getText().toString()) && !selected) {
            ViewVisibility.hide(activity.guestIntroView);
            tip.setBackgroundResource(R.drawable
                    .trans_bg);
            selected = true;
        } else {
            tip.setBackgroundResource(R.drawable.guest_tip);
            ViewVisibility.show(activity.guestIntroView);
            activity.guestIntroView.setText(activity.guests.get(position).getDescription());
            selected = false;
        }
        activity.guestIntroIdView.setText(activity.guests.get(position).getId());
        selectedPosition = position;
    }
}
