package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.List;

/**
 * Stand-in for the Tencent LBS search SDK's Geo2AddressResultObject (outside code that no registry
 * serves): the address of a point and, when asked for, the places near it, nearest first.
 */
public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public Location location;
        public String address;
        public FormattedAddresses formatted_addresses;
        public List<Poi> pois;

        public static class FormattedAddresses {
            /** The address with the nearest place's name. */
            public String recommend;
            /** The nearest place's name alone. */
            public String rough;
        }

        public static class Poi {
            public String id;
            public String title;
            public String address;
            public Location location;
            /** Distance from the asked point, in metres. */
            public float _distance;
        }
    }
}
