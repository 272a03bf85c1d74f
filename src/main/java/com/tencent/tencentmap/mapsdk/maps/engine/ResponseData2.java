/*
 * Holds raw response bytes; toString decodes them with charset, which defaults to GBK, and gives
 * an empty string if decoding fails.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

/**
 * 存储请求返回的数据
 *
 */
public class ResponseData2 {
	public byte[] data;
	public String charset = "GBK";
	@Override
	public String toString() {
		String str ="";
		try{
			str = new String(data, charset);
		}catch(Exception e){
			
		}
		return str;
	}
	
}
