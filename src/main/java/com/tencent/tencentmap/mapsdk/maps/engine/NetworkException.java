/*
 * IOException subtype for network failures, with or without a message.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.io.IOException;

public class NetworkException extends IOException {
	public NetworkException(){
		super();
	}
	public NetworkException(String msg){
		super(msg);
	}
}
