/*
 * Fills a CloudMine$CompleteUserInfoReq with a nickname and a face image and passes params to its
 * addParams.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import android.text.TextUtils;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$CompleteUserInfoReq;

/**
 * 完善个人信息
 */
public final class CompleteUserInfoRequest extends TaskRequest {
    public CompleteUserInfoRequest(String nickName, String faceImage) {
        CloudMine$CompleteUserInfoReq data = new CloudMine$CompleteUserInfoReq();
        // Each unbraced setter belongs to the if above it, so a null or empty argument leaves that
        // field unset.
        if (!TextUtils.isEmpty(nickName))
        data.setNickname(nickName);

        if (!TextUtils.isEmpty(faceImage))
        data.setFace_image(faceImage);

        useCache = true;
        data.addParams(params);
    }
}
