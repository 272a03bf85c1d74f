package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * 积分兑换商城协议
 */
public class CloudShopmall {

	/**
	 * Carries no fields; the exchange protocol types are the separate CloudShopmall$ classes.
	 */
	public CloudShopmall() {
		// references the hotfix library's Hack class
		Class<Hack> hackClass = Hack.class;
	}
}
