package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * 云服务
 */
public class CloudSetting 
{
	/**
	 * Keep the Hack reference, or a hotfix patch can no longer replace this class.
	 */
	public CloudSetting()
	{
		// Reference to the hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}
}
