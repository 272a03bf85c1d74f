/*
 * Holds the payload returned after publishing: the logged-in user's info, a list of operation
 * messages and the new record's id. DiscloseSuccessResultBean carries it as its data field. It
 * extends BaseBean and only stores what is set.
 */
package cn.com.zenvinia.mlsz.module.Disclose.model;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$OperInfo;
import cn.com.zenvinia.library.base.BaseBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$LoginUserInfo;

import java.util.List;

/**
 * @Description 发布成功后返回数据
 */
public class DiscloseSuccessBean extends BaseBean {
	private CloudDisclose$LoginUserInfo user_info;	//用户信息
	private List<CloudDisclose$OperInfo> oper_info;	//返回提示信息
	private String id;

	public CloudDisclose$LoginUserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(CloudDisclose$LoginUserInfo user_info) {
		this.user_info = user_info;
	}

	/**
	 * Returns the stored list itself, because the setter keeps the caller's reference, so changes
	 * made through it show up in this bean.
	 */
	public List<CloudDisclose$OperInfo> getOper_info() {
		return oper_info;
	}

	public void setOper_info(List<CloudDisclose$OperInfo> oper_info) {
		this.oper_info = oper_info;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Nested output relies on the toString of LoginUserInfo and CloudDisclose$OperInfo.
		return "DiscloseSuccessBean{" +
				"user_info=" + user_info +
				", oper_info=" + oper_info +
				", id='" + id + '\'' +
				'}';
	}
}
