/*
 * Builds the profile-edit request: fills a CloudMine$ChangeUserInfoReq from four optional strings,
 * then passes the inherited params to its addParams.
 */
package cn.com.zenvinia.mlsz.module.Mine.api.request;

import android.text.TextUtils;

import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.mlsz.protocol.CloudMine$ChangeUserInfoReq;

/**
 * 编辑用户资料
 */
public final class ChangeUserInfoRequest extends TaskRequest {
    public ChangeUserInfoRequest(String nickName,
                                 String sex,
                                 String areaId,
                                 String faceImage){
        CloudMine$ChangeUserInfoReq data = new CloudMine$ChangeUserInfoReq();
        // Null or empty arguments are skipped, so passing only a nickname sets just that one
        // field.
        if (!TextUtils.isEmpty(nickName)) {
            data.setNickname(nickName);
        }
        if (!TextUtils.isEmpty(sex)) {
            data.setSex(sex);
        }
        if (!TextUtils.isEmpty(areaId)) {
            data.setArea_id(areaId);
        }
        if (!TextUtils.isEmpty(faceImage)) {
            data.setFace_image(faceImage);
        }
        useCache = true;
        // Runs last, once every chosen field is set.
        data.addParams(params);
    }
}
