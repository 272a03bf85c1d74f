/*
 * Holds a user-level answer: the current EM value, the EM value of the next level, the level name,
 * and two lists of group entries and rule entries. The three scalar fields can be copied to an
 * OkHttp form, while toString and toJson cover the lists as well. The setters store the given list
 * references as they are.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

    /**
     * 用户等级介绍
     */
    public class CloudMine$LevelDescAns {
        private String em_value; // EM值
        private String next_level_emvalue; // 下一级EM值
        private String level_name; // 等级名称
        /**
         * Each element carries a group name and its lower and upper EM bounds; the field is null
         * until set.
         */
        private List<CloudMine$UserGroupInfo> user_group_info;
        /**
         * Each element pairs an EM number with a remark.
         */
        private List<CloudMine$UserRuleRnfo> user_rule_info;
        
        public CloudMine$LevelDescAns() {
            // 引用 Nuwa 的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        public void setEm_value(String em_value) {
            this.em_value = em_value;
        }
        public String getEm_value() {
            return em_value;
        }
        public void setNext_level_emvalue(String next_level_emvalue) {
            this.next_level_emvalue = next_level_emvalue;
        }
        public String getNext_level_emvalue() {
            return next_level_emvalue;
        }
        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
        public String getLevel_name() {
            return level_name;
        }
        public void setUser_group_info(List<CloudMine$UserGroupInfo> user_group_info) {
            this.user_group_info = user_group_info;
        }
        public List<CloudMine$UserGroupInfo> getUser_group_info() {
            return user_group_info;
        }
        public void setUser_rule_info(List<CloudMine$UserRuleRnfo> user_rule_info) {
            this.user_rule_info = user_rule_info;
        }
        public List<CloudMine$UserRuleRnfo> getUser_rule_info() {
            return user_rule_info;
        }
        /**
         * Only the three string fields are added, each when non-null and non-empty. Both lists are
         * left out entirely, so even a filled user_group_info never reaches the form.
         */
        public void addParams(FormBody.Builder params) {
            if (em_value != null && em_value.length() > 0) {  
                params.add("em_value", em_value);
            }
            if (next_level_emvalue != null && next_level_emvalue.length() > 0) {  
                params.add("next_level_emvalue", next_level_emvalue);
            }
            if (level_name != null && level_name.length() > 0) {  
                params.add("level_name", level_name);
            }
        }
        
        @Override
        public String toString() {
            StringBuilder infoStr = new StringBuilder();
            infoStr.append(" em_value = ").append(em_value);
            infoStr.append(" next_level_emvalue = ").append(next_level_emvalue);
            infoStr.append(" level_name = ").append(level_name);
            // Appends the list's own toString, which for a null list is the text null.
            infoStr.append(" user_group_info = ").append(user_group_info);
            infoStr.append(" user_rule_info = ").append(user_rule_info);
            return infoStr.toString();
        }

        /**
         * fastjson walks the getters, so the nested lists are serialized too; on any Throwable the
         * trace is printed and null is returned.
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
