/*
 * Pairs a UserData with a name string, both public and mutable; construction also references the
 * Nuwa Hack class.
 */
package cn.com.zenvinia.mlsz.event;

import cn.com.zenvinia.mlsz.db.UserData;
import cn.jiajixin.nuwa.Hack;

/**
 * Method : User类对象包装类
 */
public final class UserDataHolder {
    public UserData userData;
    public String name;

    public UserDataHolder(UserData data, String name) {
        userData = data;
        this.name = name;
        Class<Hack> hackClass = Hack.class;
    }
}
