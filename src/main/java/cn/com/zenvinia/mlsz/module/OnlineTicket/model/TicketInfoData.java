/*
 * Carries one ticket's id and name, and is Parcelable so that a list of these can travel in an
 * Intent. The parcel constructor must read the two strings in the same order that writeToParcel
 * writes them: id first, then ticket_name. Reordering either side would swap the two fields on the
 * receiving screen.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketInfoData implements Parcelable {

    private String id;
    private String ticket_name;

    public TicketInfoData(String id, String ticket_name) {
        this.id = id;
        this.ticket_name = ticket_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    protected TicketInfoData(Parcel in) {
        id = in.readString();
        ticket_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(ticket_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform calls this creator to rebuild single instances and arrays from a parcel. It
     * goes through the protected parcel constructor above.
     */
    public static final Creator<TicketInfoData> CREATOR = new Creator<TicketInfoData>() {
        @Override
        public TicketInfoData createFromParcel(Parcel in) {
            return new TicketInfoData(in);
        }

        @Override
        public TicketInfoData[] newArray(int size) {
            return new TicketInfoData[size];
        }
    };
}
