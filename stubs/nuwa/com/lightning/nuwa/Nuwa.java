package com.lightning.nuwa;

import android.content.Context;

/**
 * Stand-in for the Nuwa hot-fix runtime (outside code that no registry serves). This build takes
 * no patches: init prepares nothing and loadPatch loads nothing, whatever file the path names.
 */
public class Nuwa {

    private Nuwa() {
    }

    public static void init(Context context) {
    }

    public static void loadPatch(Context context, String patchPath) {
    }
}
