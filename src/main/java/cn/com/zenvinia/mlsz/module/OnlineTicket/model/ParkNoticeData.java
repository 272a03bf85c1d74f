/*
 * Keeps a list of notice detail answers and one park detail answer together as a single value. The
 * constructor sets both fields, and each field has a plain getter and setter. Nothing here copies
 * the list or checks either value for null.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.model;

import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkDetailAns;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$TkNoticeDetailAns;

import java.util.List;

public class ParkNoticeData {

    private List<CloudOnlineTicket$TkNoticeDetailAns> noticeList;
    private CloudOnlineTicket$ParkDetailAns parkDetailAns;

    public ParkNoticeData(List<CloudOnlineTicket$TkNoticeDetailAns> noticeList, CloudOnlineTicket$ParkDetailAns parkDetailAns) {
        this.noticeList = noticeList;
        this.parkDetailAns = parkDetailAns;
    }

    public CloudOnlineTicket$ParkDetailAns getParkDetailAns() {
        return parkDetailAns;
    }

    public void setParkDetailAns(CloudOnlineTicket$ParkDetailAns parkDetailAns) {
        this.parkDetailAns = parkDetailAns;
    }

    public List<CloudOnlineTicket$TkNoticeDetailAns> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<CloudOnlineTicket$TkNoticeDetailAns> noticeList) {
        this.noticeList = noticeList;
    }
}
