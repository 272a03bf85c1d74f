/*
 * Describes one ticket entry, with its id, name, list and real prices, a default flag and a
 * discount, all as strings. These entries make up the ticket list of a ticket type group.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$TicketData{
	private String id;
	private String ticketName;
	/**
	 * List price and real price are separate strings; nothing here computes one from the other.
	 */
	private String priceFee;
	private String realFee;
	/**
	 * Default flag kept as raw text; its meaning is not defined in this type.
	 */
	private String isDefault;
	/**
	 * Stored as given rather than derived from the two prices.
	 */
	private String discountFee;
	
	public CloudOnlineTicket$TicketData() {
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
	
	/**
	 * The is_default accessor name sets the JSON key fastjson uses for this flag.
	 */
	public void setIs_default(String isDefault){
		this.isDefault = isDefault;
	}
	public String getIs_default(){
		return isDefault;
	}
	
	public void setDiscount_fee(String discountFee) {
		this.discountFee = discountFee;
	}
	public String getDiscount_fee() {
		return discountFee;
	}
	
	/**
	 * Writes the six fields in declaration order, dropping each that is null or empty. Only null
	 * and "" are dropped, so isDefault "0" is still sent as is_default=0.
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
		if (isDefault != null && isDefault.length() > 0) {
			params.add("is_default", isDefault);
		}
		if (discountFee != null && discountFee.length() > 0) {
			params.add("discount_fee", discountFee);
		}
	}
	
	@Override
	public String toString() {
		// Every field is listed, with unset ones shown as null.
		return " id = " + id + " ticket_name = " + ticketName + " price_fee = " + priceFee
				+ " real_fee = " + realFee + " is_default = " + isDefault + " discount_fee = "
				+ discountFee;
	}
	
	/**
	 * Prints the trace and returns null if fastjson throws.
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
