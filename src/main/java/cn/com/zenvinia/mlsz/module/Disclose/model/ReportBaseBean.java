/*
 * Holds one report reason as a fixed pair of a numeric type and its display name, both set once at
 * construction.
 */
package cn.com.zenvinia.mlsz.module.Disclose.model;

/**
 * @Description 举报原因：编号与显示文字
 */
public class ReportBaseBean {
	/**
	 * 原因编号，提交时以逗号连接发送
	 */
	private int type;
	/**
	 * 显示文字
	 */
	private String name;

	public ReportBaseBean(int type, String name) {
		this.type = type;
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}
}
