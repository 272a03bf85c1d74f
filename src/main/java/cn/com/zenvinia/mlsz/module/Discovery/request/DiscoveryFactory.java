/*
 * Builds DiscoveryApi instances for the LazyHolder through the package-private byte constructor.
 */
package cn.com.zenvinia.mlsz.module.Discovery.request;

import cn.com.zenvinia.library.utils.LazyHolder;

final class DiscoveryFactory extends LazyHolder {

	@Override
	protected final Object create() {
		return new DiscoveryApi((byte) 0);
	}

}
