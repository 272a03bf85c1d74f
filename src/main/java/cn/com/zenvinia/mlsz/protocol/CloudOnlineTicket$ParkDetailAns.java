/*
 * Holds the details of one park: id, name, alias, logo and background image URLs, description,
 * ticket policy, discount note, attention text, contact, and a list of banners. The ten string
 * fields can be written into an OkHttp form, while the banner list appears only in toString and in
 * the JSON fastjson builds from the getters. Entries of this type make up the list inside the park
 * page type.
 */
package cn.com.zenvinia.mlsz.protocol;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.FormBody;

public class CloudOnlineTicket$ParkDetailAns{
	/**
	 * Park identifier, written first by addParams.
	 */
	private String id;
	private String parkName;
	private String parkAlias;
	/**
	 * Both image URLs are stored as plain text without checks.
	 */
	private String nameLogoUrl;
	private String backgroundImageUrl;
	private String description;
	/**
	 * Free-text policy, note, attention and contact values are sent as given; the form encoding
	 * done by OkHttp handles spaces and non-ASCII characters.
	 */
	private String ticketPolicy;
	private String discountNote;
	private String attention;
	private String contact;
	/**
	 * Banner entries held by reference; addParams never writes them.
	 */
	private List<CloudOnlineTicket$ParkBanner> parkBannerList;
	
	public CloudOnlineTicket$ParkDetailAns() {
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
	 * The snake_case accessor names give the JSON keys, such as park_name for parkName.
	 */
	public void setPark_name(String parkName) {
		this.parkName = parkName;
	}
	public String getPark_name() {
		return parkName;
	}
	
	public void setPark_alias(String parkAlias){
		this.parkAlias = parkAlias;
	}
	public String getPark_alias(){
		return parkAlias;
	}
	
	public void setName_logo_url(String nameLogoUrl) {
		this.nameLogoUrl = nameLogoUrl;
	}
	public String getName_logo_url() {
		return nameLogoUrl;
	}
	
	public void setBackground_image_url(String backgroundImageUrl) {
		this.backgroundImageUrl = backgroundImageUrl;
	}
	public String getBackground_image_url() {
		return backgroundImageUrl;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
	
	public void setTicket_policy(String ticketPolicy) {
		this.ticketPolicy = ticketPolicy;
	}
	public String getTicket_policy() {
		return ticketPolicy;
	}
	
	public void setDiscount_note(String discountNote) {
		this.discountNote = discountNote;
	}
	public String getDiscount_note() {
		return discountNote;
	}
	
	public void setAttention(String attention) {
		this.attention = attention;
	}
	public String getAttention() {
		return attention;
	}
	
	public void setContact(String contact) {
		this.contact = contact;
	}
	public String getContact() {
		return contact;
	}
	
	/**
	 * Stores the caller's list itself, so later changes to that list are seen here.
	 */
	public void setPark_banner_list(List<CloudOnlineTicket$ParkBanner> parkBannerList) {
		this.parkBannerList = parkBannerList;
	}
	public List<CloudOnlineTicket$ParkBanner> getPark_banner_list() {
		return parkBannerList;
	}
	
	/**
	 * Writes the ten string fields from id to contact in declaration order, each only when
	 * non-null and non-empty; the banner list is not sent. With only parkName "A" and contact ""
	 * set, the form gains just park_name=A.
	 */
	public void addParams(FormBody.Builder params) {
		if (id != null && id.length() > 0) {
			params.add("id", id);
		}
		if (parkName != null && parkName.length() > 0) {
			params.add("park_name", parkName);
		}
		if (parkAlias != null && parkAlias.length() > 0) {
			params.add("park_alias", parkAlias);
		}
		if (nameLogoUrl != null && nameLogoUrl.length() > 0) {
			params.add("name_logo_url", nameLogoUrl);
		}
		if (backgroundImageUrl != null && backgroundImageUrl.length() > 0) {
			params.add("background_image_url", backgroundImageUrl);
		}
		if (description != null && description.length() > 0) {
			params.add("description", description);
		}
		if (ticketPolicy != null && ticketPolicy.length() > 0) {
			params.add("ticket_policy", ticketPolicy);
		}
		if (discountNote != null && discountNote.length() > 0) {
			params.add("discount_note", discountNote);
		}
		if (attention != null && attention.length() > 0) {
			params.add("attention", attention);
		}
		if (contact != null && contact.length() > 0) {
			params.add("contact", contact);
		}
	}
	
	@Override
	public String toString() {
		// Prints all eleven fields; the banner list is shown through the list's own toString, and
		// a null list prints as null.
		return " id = " + id + " park_name = " + parkName + " park_alias = " + parkAlias
				+ " name_logo_url = " + nameLogoUrl + " background_image_url = " + backgroundImageUrl
				+ " description = " + description + " ticket_policy = " + ticketPolicy + " discount_note = "
				+ discountNote + " attention = " + attention + " contact = " + contact
				+" park_banner_list = " + parkBannerList;
	}
	
	/**
	 * Any Throwable from fastjson is printed and null is returned.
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
