/*
 * Holds the fee breakdown for a ticket at a chosen count: unit list and real prices, totals for
 * list price, real price and discount, and the ticket count, all as strings. Values are stored
 * exactly as received, and nothing here computes totals from unit fees and count. The type offers
 * the same form, text and JSON output as its sibling types.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$TicketFeeInfoAns{
	private String id;
	/**
	 * Unit list price as text.
	 */
	private String priceFee;
	/**
	 * Unit price actually charged, as text.
	 */
	private String realFee;
	/**
	 * Totals are independent strings; for example, real_fee "10" and ticket_num "3" do not set
	 * all_real_fee to "30" here.
	 */
	private String allPriceFee;
	private String allRealFee;
	/**
	 * Ticket count as text, with no numeric check.
	 */
	private String ticketNum;
	private String allDiscountFee;
	
	public CloudOnlineTicket$TicketFeeInfoAns() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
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
	
	public void setAll_price_fee(String allPriceFee) {
		this.allPriceFee = allPriceFee;
	}
	public String getAll_price_fee() {
		return allPriceFee;
	}
	
	public void setAll_real_fee(String allRealFee) {
		this.allRealFee = allRealFee;
	}
	public String getAll_real_fee() {
		return allRealFee;
	}
	
	public void setTicket_num(String ticketNum) {
		this.ticketNum = ticketNum;
	}
	public String getTicket_num() {
		return ticketNum;
	}
	
	public void setAll_discount_fee(String allDiscountFee) {
		this.allDiscountFee = allDiscountFee;
	}
	public String getAll_discount_fee() {
		return allDiscountFee;
	}
	
	/**
	 * Adds id, price_fee, real_fee, all_price_fee, all_real_fee, ticket_num and all_discount_fee
	 * in that order, skipping any that is null or empty. With only id "5" and ticketNum "2" set,
	 * the body is id=5&ticket_num=2.
	 */
	public void addParams(FormBody.Builder param) {
		if (id != null && id.length() > 0) {
			param.add("id", id);
		}
		if (priceFee != null && priceFee.length() > 0) {
			param.add("price_fee", priceFee);
		}
		if (realFee != null && realFee.length() > 0) {
			param.add("real_fee", realFee);
		}
		if (allPriceFee != null && allPriceFee.length() > 0) {
			param.add("all_price_fee", allPriceFee);
		}
		if (allRealFee != null && allRealFee.length() > 0) {
			param.add("all_real_fee", allRealFee);
		}
		if (ticketNum != null && ticketNum.length() > 0) {
			param.add("ticket_num", ticketNum);
		}
		if (allDiscountFee != null && allDiscountFee.length() > 0) {
			param.add("all_discount_fee", allDiscountFee);
		}
	}
	
	@Override
	public String toString() {
		// Lists the seven fields in the same order as the form; unset fields print as null.
		return " id = " + id + " price_fee = " + priceFee + " real_fee = " + realFee
				+ " all_price_fee = " + allPriceFee + " all_real_fee = " + allRealFee
				+ " ticket_num = " + ticketNum + " all_discount_fee = " + allDiscountFee;
	}
	
	/**
	 * Returns null after printing the trace if fastjson fails.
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
