package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import okhttp3.FormBody;

/**
 * Parameters of find/index: how many rows of each block to return.
 * The complaint row count goes out as complaint_rows, like its siblings. int fields are always sent; String fields only when not null or empty.
 */
public class CloudDiscover$DiscoverReq {
        private int banner_rows;
        private int complaint_rows;
        private int activity_rows;
        private int wx_rows;
        public CloudDiscover$DiscoverReq(){
                // reference to the Nuwa Hack class
                Class<Hack> hackClass = Hack.class;
        }
        public void setBanner_rows(int banner_rows){this.banner_rows = banner_rows;}
        public int getBanner_rows(){return banner_rows;}
        public void setComplaintRows(int complaint_rows){this.complaint_rows = complaint_rows;}
        public int getComplaintRows(){return complaint_rows;}
        public void setActivity_rows(int activity_rows){this.activity_rows = activity_rows;}
        public int getActivity_rows(){return activity_rows;}
        public void setWx_rows(int wx_rows){this.wx_rows = wx_rows;}
        public int getWx_rows(){return wx_rows;}
        public void addParams( FormBody.Builder params ){
                params.add("banner_rows", "" + this.banner_rows);
                params.add("complaint_rows", "" + this.complaint_rows);
                params.add("activity_rows", "" + this.activity_rows);
                params.add("wx_rows", "" + this.wx_rows);
        }
}
