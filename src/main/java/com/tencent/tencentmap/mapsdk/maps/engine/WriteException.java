/*
 * IOException subtype built without a message, so callers can catch it separately.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.io.IOException;

public class WriteException extends IOException {
    public WriteException() {
        super();
    }
}
