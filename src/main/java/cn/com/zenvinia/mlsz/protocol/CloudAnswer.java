package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * Has no members of its own; the protocol beans are the separate CloudAnswer$ classes in this
 * package.
 */
public class CloudAnswer {
    public CloudAnswer()
    {
        // references Nuwa's Hack class
        Class<Hack> hack = Hack.class;
    }
}
