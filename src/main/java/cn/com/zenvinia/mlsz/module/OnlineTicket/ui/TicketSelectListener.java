package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

/**
 * 
 * 选票数量视图：选着票种类别监听器
 */
public interface TicketSelectListener {
	
	/**
	 * 当某个票种被选着时的回调
	 * @param name 票种名称
	 * @param ticketId 票种id
	 */
	void onTicketSelected(String name,String ticketId);

}
