package cn.com.zenvinia.library.lifecycle;

import cn.com.zenvinia.library.utils.LazyHolder;

/**
 * Supplies the factory method LazyHolder calls to build the one shared SessionMonitor.
 */
final class SessionMonitorFactory extends LazyHolder<SessionMonitor, Void> {

	@Override
	protected final SessionMonitor create() {
		return new SessionMonitor();
	}

}
