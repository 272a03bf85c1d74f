/*
 * Holds the level description data: em_value, next_level_emvalue and level_name as strings, plus a
 * list of UserLevelInfo bands and a list of CloudMine$UserRuleRnfo entries, each reached through a
 * plain getter and setter.
 */
package cn.com.zenvinia.mlsz.module.Mine.model;

import cn.com.zenvinia.mlsz.protocol.CloudMine$UserRuleRnfo;

import java.util.List;

/**
 * 积分对应等级描述
 */
public class LevelDetailBean {

    /**
     * Kept as String, so any numeric comparison between em_value and next_level_emvalue needs the
     * caller to parse them first.
     */
    private String em_value;
    private String next_level_emvalue;
    private String level_name;

    /**
     * Both lists are stored and returned by reference, with no copy and no empty-list default, so
     * they stay null until set.
     */
    private List<UserLevelInfo> user_group_info;

    private List<CloudMine$UserRuleRnfo> user_rule_info;


    public String getEm_value() {
        return em_value;
    }

    public void setEm_value(String em_value) {
        this.em_value = em_value;
    }

    public String getNext_level_emvalue() {
        return next_level_emvalue;
    }

    public void setNext_level_emvalue(String next_level_emvalue) {
        this.next_level_emvalue = next_level_emvalue;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public List<UserLevelInfo> getUser_group_info() {
        return user_group_info;
    }

    public void setUser_group_info(List<UserLevelInfo> user_group_info) {
        this.user_group_info = user_group_info;
    }

    public List<CloudMine$UserRuleRnfo> getUser_rule_info() {
        return user_rule_info;
    }

    public void setUser_rule_info(List<CloudMine$UserRuleRnfo> user_rule_info) {
        this.user_rule_info = user_rule_info;
    }

}
