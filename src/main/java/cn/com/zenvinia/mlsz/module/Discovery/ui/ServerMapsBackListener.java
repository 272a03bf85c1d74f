/*
 * Click handler that finishes the ServerMapsActivity it was built with, on any click.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.view.View;

final class ServerMapsBackListener implements View.OnClickListener {
    final ServerMapsActivity activity;

    ServerMapsBackListener(ServerMapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
