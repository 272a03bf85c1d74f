/*
 * Confirm button on the map picker: returns the chosen address and coordinates to the caller once
 * both are usable. It depends on state that MapCameraListener and GeocodeResponseListener have
 * written into the activity.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.GeoUtils;
import cn.jiajixin.nuwa.Hack;

final class MapConfirmListener implements View.OnClickListener {
    final MapLocationActivity activity;

    MapConfirmListener(MapLocationActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        Analytics.onEvent("1147");
        // An empty address means no reverse-geocode reply has arrived yet, so the user is told to
        // wait.
        if (TextUtils.isEmpty(activity.address)) {
            activity.showNotifyMessage("还未定位成功,请稍等!");
            return;
        }
        if (GeoUtils.isInvalidCoord(activity.longitude, activity.latitude)) {
            activity.showNotifyMessage("位置参数非法,请重试!");
            // For bad coordinates, locating starts again so the user can retry.
            activity.locateCurrent();
        } else {
            Intent data = new Intent();
            data.putExtra("address", activity.address);
            // Coordinates go back as strings made by concatenation, so the caller must parse them
            // as doubles.
            data.putExtra("longitude", activity.longitude + "");
            data.putExtra("latitude", activity.latitude + "");
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
