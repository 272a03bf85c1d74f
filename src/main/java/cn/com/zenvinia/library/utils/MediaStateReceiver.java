/*
 * Broadcast receiver that asks StorageUtils to refresh its storage state on every broadcast it
 * gets, whatever the action or extras.
 */
package cn.com.zenvinia.library.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MediaStateReceiver extends BroadcastReceiver {

    final MediaReceiverLazyHolder host;

    MediaStateReceiver(final MediaReceiverLazyHolder host) {
        this.host = host;
    }

    @Override
    public final void onReceive(final Context ctx, final Intent intent) {
        StorageUtils.refreshStorageState();
    }
}
