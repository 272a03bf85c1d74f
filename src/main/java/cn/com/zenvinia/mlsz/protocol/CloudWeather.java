package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * 天气预报
 */
public class CloudWeather 
{
	/**
	 * Keep the Hack reference, or a hotfix patch can no longer replace this class.
	 */
	public CloudWeather()
	{
		// Reference to the hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}
}
