package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

/**
 * Carries no fields or methods; constructing it only references Hack.class and has no other
 * effect.
 */
public class CityPark{
        public CityPark(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
}
