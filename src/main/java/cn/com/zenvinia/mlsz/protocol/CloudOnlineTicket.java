package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * 云在线售票
 *
 */
public class CloudOnlineTicket {
	public CloudOnlineTicket() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
}
