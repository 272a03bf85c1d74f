/*
 * Keeps one lazily created instance that holds the application context, and offers static
 * connectivity checks that reach the ConnectivityManager through it. init must run before any
 * check, or the checks fail inside their exception handlers and report false.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

public class AppContext {
    private Context context;
    private static AppContext instance;

    public static AppContext getInstance() {
        if(instance==null)
            instance = new AppContext();
        return instance;
    }
    /**
     * Only the first call stores a context, and it stores the application context; later calls
     * change nothing.
     */
    public void init(Context c){
        if(context==null)
            this.context = c.getApplicationContext();
    }
    public static boolean hasContext(){
        return getContext() != null;
    }
    public static Context getContext(){
        return getInstance().context;
    }
    
    /**
    * @brief 检测当前网络是否为wifi
    * @return wifi标志
    */
   public static boolean isWifi() {
       // Any exception, including a missing context, gives false.
       try{
	       NetworkInfo activeNetwork = ((ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	       return ((activeNetwork != null) && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)); 
       }catch(Exception ex){}
       return false;
   }

   public static boolean isDirectConnectionAllowed(boolean allow_special_device) {
       // True only when not on Wi-Fi, the device is not special unless the flag allows it, and
       // ProxyUtil does not treat the default proxy host as a proxy.
       return (!isWifi()) && ((!DeviceUtil.isSpecialDevice()) || allow_special_device) && (!ProxyUtil.isProxyHost(Proxy.getDefaultHost()));
   }
    
    public static boolean isNetworkAvailable(){
    	try{
		    	ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		
		        NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
		        // An active network decides on its own; only when there is none are all networks
		        // scanned for one that is available.
		        if (netWorkInfo != null) {
		            return netWorkInfo.isAvailable();
		        }
		        NetworkInfo[] nets = cm.getAllNetworkInfo();
		        for (NetworkInfo ni : nets) {
		            if(ni.isAvailable()){
		            	return true;
		            }
		        }
    	}catch(Exception e) {
   						
		}
        return false;
        
    }
    
    public static boolean isWmlContent(String check) {
        return (check != null) && check.contains("vnd.wap.wml");
    }
     
}
