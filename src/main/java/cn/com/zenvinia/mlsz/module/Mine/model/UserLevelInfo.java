/*
 * Holds one level band: group_name plus emvalue_lower and emvalue_higher as the band's bounds, all
 * strings, with plain getters and setters.
 */
package cn.com.zenvinia.mlsz.module.Mine.model;

/**
 * 用户等级及其积分区间
 */
public class UserLevelInfo {

    private String group_name;
    /**
     * Bounds stay strings; nothing here checks their order or says whether the ends are inclusive.
     */
    private String emvalue_lower;
    private String emvalue_higher;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getEmvalue_lower() {
        return emvalue_lower;
    }

    public void setEmvalue_lower(String emvalue_lower) {
        this.emvalue_lower = emvalue_lower;
    }

    public String getEmvalue_higher() {
        return emvalue_higher;
    }

    public void setEmvalue_higher(String emvalue_higher) {
        this.emvalue_higher = emvalue_higher;
    }
}
