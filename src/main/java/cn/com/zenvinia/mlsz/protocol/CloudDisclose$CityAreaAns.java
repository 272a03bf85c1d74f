/*
 * Groups one CloudDisclose$CityBean with a list of CloudDisclose$AreaBean entries, read and
 * replaced whole through the setters and getters.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

/**
 * city
 * area
 */

    public class CloudDisclose$CityAreaAns {
        private CloudDisclose$CityBean city;
        /**
         * The list is stored as given, not copied, so later changes the caller makes to it show
         * through getArea.
         */
        private List<CloudDisclose$AreaBean> area;

        public CloudDisclose$CityAreaAns() {
            // Nuwa hotfix class reference
            Class<Hack> hackClass = Hack.class;
        }

        public void setCity(CloudDisclose$CityBean city){
            this.city = city;
        }

        public CloudDisclose$CityBean getCity(){
            return this.city;
        }

        public void setArea(List<CloudDisclose$AreaBean> area){
            this.area = area;
        }

        public List<CloudDisclose$AreaBean> getArea(){
            return this.area;
        }

    /**
     * Adds nothing: neither the nested city nor the area list is turned into form fields.
     */
    public void addParams(FormBody.Builder params) {

    }

    @Override
    public String toString() {
        // A null city prints as an empty string, while a null area list prints as "null" through
        // string concatenation.
        return " city = " + (city == null ? "" : city.toString())
                + " area = " + area;
    }

    public String toJson(){
        String jsonStr = null;
        try {
            jsonStr = JSON.toJSONString(this);
        } catch (Throwable e){
            e.printStackTrace();
        }
        return jsonStr;
    }
}
