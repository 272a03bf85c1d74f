package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * Holds nothing itself; constructing it only references Hack.class.
 */
public class CloudSearch{
        public CloudSearch(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
}
