package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * 绿道接口
 */
public class GreenRoad
{

    public GreenRoad()
    {
        // Reference to the Nuwa hack class
        Class<Hack> hackClass = Hack.class;
    }

}
