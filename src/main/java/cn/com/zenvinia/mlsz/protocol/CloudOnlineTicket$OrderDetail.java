/*
 * Describes one ticket order with sixteen string fields, among them a QR link, a check code, type
 * and ticket names, unit and total fees, a status and several times. Every value is stored and
 * returned as the raw string it was given, so no arithmetic, parsing or format check happens here.
 * Each field can be written to an OkHttp form under its snake_case key, listed in toString, or
 * serialized by fastjson through the snake_case getters.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import okhttp3.FormBody;

public class CloudOnlineTicket$OrderDetail{
	/**
	 * Order identifier; it is the first pair addParams writes.
	 */
	private String id;
	/**
	 * Link text kept as given; it is not parsed or validated.
	 */
	private String qrUrl;
	private String checkCode;
	private String typeName;
	private String ticketName;
	/**
	 * Ticket count as text, with no numeric check.
	 */
	private String ticketNum;
	/**
	 * Unit fees and the totals below are separate strings; nothing here checks that all_real_fee
	 * equals real_fee times ticket_num or that all_discount_fee equals the gap between the totals.
	 */
	private String priceFee;
	private String realFee;
	private String allPriceFee;
	private String allRealFee;
	private String allDiscountFee;
	/**
	 * Raw status text, passed through unchanged to the form and JSON.
	 */
	private String status;
	/**
	 * Two independent time strings; each is stored and sent on its own without parsing.
	 */
	private String createTime;
	private String createDateTime;
	private String takeTicketNote;
	/**
	 * Kept as plain text like the other times.
	 */
	private String failureTime;
	
	public CloudOnlineTicket$OrderDetail() {
		// keeps a reference to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	
	/**
	 * Accessor names such as getQr_url make fastjson read and write the key qr_url rather than
	 * qrUrl.
	 */
	public void setQr_url(String qrUrl) {
		this.qrUrl = qrUrl;
	}
	public String getQr_url() {
		return qrUrl;
	}
	
	public void setCheck_code(String checkCode) {
		this.checkCode = checkCode;
	}
	public String getCheck_code() {
		return checkCode;
	}
	
	public void setType_name(String typeName) {
		this.typeName = typeName;
	}
	public String getType_name() {
		return typeName;
	}
	
	public void setTicket_name(String ticketName) {
		this.ticketName = ticketName;
	}
	public String getTicket_name() {
		return ticketName;
	}
	
	public void setTicket_num(String ticketNum) {
		this.ticketNum = ticketNum;
	}
	public String getTicket_num() {
		return ticketNum;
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
	
	public void setAll_discount_fee(String allDiscountFee) {
		this.allDiscountFee = allDiscountFee;
	}
	public String getAll_discount_fee() {
		return allDiscountFee;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	
	public void setCreate_time(String createTime) {
		this.createTime = createTime;
	}
	public String getCreate_time() {
		return createTime;
	}
	
	public void setCreate_date_time(String createDateTime) {
		this.createDateTime = createDateTime;
	}
	public String getCreate_date_time() {
		return createDateTime;
	}
	
	public void setTake_ticket_note(String takeTicketNote) {
		this.takeTicketNote = takeTicketNote;
	}
	public String getTake_ticket_note() {
		return takeTicketNote;
	}
	
	public void setFailure_time(String failureTime) {
		this.failureTime = failureTime;
	}
	public String getFailure_time() {
		return failureTime;
	}
	
	/**
	 * Appends fields in declaration order, id first and failure_time last, skipping each value
	 * that is null or empty. With only id "7" and status "1" set, the body gets id=7 and then
	 * status=1. Calling this twice on one builder appends every present pair a second time.
	 */
	public void addParams(FormBody.Builder params) {
		if (id != null && id.length() > 0) {
			params.add("id", id);
		}
		if (qrUrl != null && qrUrl.length() > 0) {
			params.add("qr_url", qrUrl);
		}
		if (checkCode != null && checkCode.length() > 0) {
			params.add("check_code", checkCode);
		}
		if (typeName != null && typeName.length() > 0) {
			params.add("type_name", typeName);
		}
		if (ticketName != null && ticketName.length() > 0) {
			params.add("ticket_name", ticketName);
		}
		if (ticketNum != null && ticketNum.length() > 0) {
			params.add("ticket_num", ticketNum);
		}
		if (priceFee != null && priceFee.length() > 0) {
			params.add("price_fee", priceFee);
		}
		if (realFee != null && realFee.length() > 0) {
			params.add("real_fee", realFee);
		}
		if (allPriceFee != null && allPriceFee.length() > 0) {
			params.add("all_price_fee", allPriceFee);
		}
		if (allRealFee != null && allRealFee.length() > 0) {
			params.add("all_real_fee", allRealFee);
		}
		if (allDiscountFee != null && allDiscountFee.length() > 0) {
			params.add("all_discount_fee", allDiscountFee);
		}
		if (status != null && status.length() > 0) {
			params.add("status", status);
		}
		if (createTime != null && createTime.length() > 0) {
			params.add("create_time", createTime);
		}
		if (createDateTime != null && createDateTime.length() > 0) {
			params.add("create_date_time", createDateTime);
		}
		if (takeTicketNote != null && takeTicketNote.length() > 0) {
			params.add("take_ticket_note", takeTicketNote);
		}
		if (failureTime != null && failureTime.length() > 0) {
			params.add("failure_time", failureTime);
		}
	}
	
	@Override
	public String toString() {
		// Lists all sixteen fields in the same order as addParams; unset fields print as null
		// rather than being left out.
		return " id = " + id + " qr_url = " + qrUrl + " check_code = " + checkCode
				+ " type_name = " + typeName + " ticket_name = " + ticketName + " ticket_num = " + ticketNum
				+ " price_fee = " + priceFee + " real_fee = " + realFee + " all_price_fee = " + allPriceFee
				+ " all_real_fee = " + allRealFee + " all_discount_fee = " + allDiscountFee + " status = " + status
				+ " create_time = " + createTime + " create_date_time = " + createDateTime
				+ " take_ticket_note = " + takeTicketNote + " failure_time = " + failureTime;
	}
	
	/**
	 * Prints the stack trace and yields null if fastjson fails on any getter.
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
