/*
 * Describes one ticket entry with an id, name, list and real prices, a default flag and a
 * discount, all as strings, and serves as the element of the ticket info answer's list. Its
 * default flag travels under the key id_default, while TicketData carries its flag as is_default.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

/**
 *  公园门票列表
 */
public class CloudOnlineTicket$TicketInfo{
	private String id;
	private String ticketName;
	/**
	 * Both prices are kept as separate text values; neither is computed from the other.
	 */
	private String priceFee;
	private String realFee;
	/**
	 * Default flag as raw text, exposed through accessors named id_default.
	 */
	private String idDefault;
	/**
	 * Discount held as given, not derived from the prices.
	 */
	private String discountFee;
	
	public CloudOnlineTicket$TicketInfo() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	
	public void setTicket_name(String ticketName) {
		this.ticketName = ticketName;
	}
	public String getTicket_name() {
		return ticketName;
	}
	
	public void setPrice_fee(String priceFee) {
		this.priceFee = priceFee;
	}
	public String getPrice_fee() {
		return priceFee;
	}
	
	public void setReal_fee(String realFee) {
		this.realFee = realFee;
	}
	public String getReal_fee() {
		return realFee;
	}
	
	public void setId_default(String idDefault){
		this.idDefault = idDefault;
	}
	public String getId_default(){
		return idDefault;
	}
	
	public void setDiscount_fee(String discountFee) {
		this.discountFee = discountFee;
	}
	public String getDiscount_fee() {
		return discountFee;
	}
	
	/**
	 * Writes the six fields in declaration order, dropping each that is null or empty; idDefault
	 * "0" is non-empty and so is sent as id_default=0.
	 */
	public void addParams(FormBody.Builder params) {
		if (id != null && id.length() > 0) {
			params.add("id", id);
		}
		if (ticketName != null && ticketName.length() > 0) {
			params.add("ticket_name", ticketName);
		}
		if (priceFee != null && priceFee.length() > 0) {
			params.add("price_fee", priceFee);
		}
		if (realFee != null && realFee.length() > 0) {
			params.add("real_fee", realFee);
		}
		if (idDefault != null && idDefault.length() > 0) {
			params.add("id_default", idDefault);
		}
		if (discountFee != null && discountFee.length() > 0) {
			params.add("discount_fee", discountFee);
		}
	}
	
	@Override
	public String toString() {
		// Prints all six fields, with null for unset ones.
		return " id = " + id + " ticket_name = " + ticketName + " price_fee = " + priceFee
				+ " real_fee = " + realFee + " id_default = " + idDefault + " discount_fee = "
				+ discountFee;
	}
	
	/**
	 * Null is returned, after printing the trace, when fastjson throws.
	 */
	public String toJson() {
		String json = null;
		try {
			json = JSON.toJSONString(this);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return json;
	}
}
