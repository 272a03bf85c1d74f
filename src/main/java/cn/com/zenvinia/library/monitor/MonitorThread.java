/*
 * A HandlerThread that takes its caller's name and overrides nothing.
 */
package cn.com.zenvinia.library.monitor;

import android.os.HandlerThread;

import cn.jiajixin.nuwa.Hack;

public final class MonitorThread extends HandlerThread {
	public MonitorThread(String name) {
		super(name);
		Class<Hack> hackClass = Hack.class;
	}

}
