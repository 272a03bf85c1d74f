package cn.com.zenvinia.mlsz.start;

import backend.BackendServer;
import cn.com.zenvinia.library.utils.ServerConfig;
import com.tencent.upload.UploadManager;

/** Points the app's server settings at the backend stand-in (the start and the tests). */
public final class Settings {
    private Settings() {
    }

    public static BackendServer pointAt(BackendServer server) {
        ServerConfig.apiBaseUrl = server.apiBaseUrl();
        ServerConfig.mapServerUrl = server.baseUrl();
        ServerConfig.appMapServerUrl = server.baseUrl();
        ServerConfig.mapWebUrl = server.baseUrl();
        ServerConfig.wechatApiUrl = server.baseUrl();
        ServerConfig.parkGuideUrl = server.baseUrl() + "static/urbanMete.html";
        UploadManager.uploadUrl = server.apiBaseUrl() + "upload";
        // Returns the server so the caller can go on using it.
        return server;
    }
}
