/*
 * Wraps the list of complaint entries returned for the my-complaints query, offering JSON and log
 * renderings but no form fields.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

    /**
     * 我投诉的
     */
    public class CloudMine$MyTipOffAns {
        private List<CloudMine$TipOffInfo> data;
        
        public CloudMine$MyTipOffAns() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setData(List<CloudMine$TipOffInfo> data) {
            this.data = data;
        }
        public List<CloudMine$TipOffInfo> getData() {
            return data;
        }
        /**
         * Does nothing; the data list is not copied into the builder.
         */
        public void addParams(FormBody.Builder params) {}
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" data = ").append(data);
            return infoStr.toString();
        }

        /**
         * fastjson serializes the list through getData and each entry through its own getters; a
         * failure gives null.
         */
        public String toJson() {
            String reqJson = null;
            try {
                reqJson = JSON.toJSONString(this);
             } catch (Throwable e) {
                 e.printStackTrace();
             }
            return reqJson;
        }
    }
