/*
 * A Serializable bundle of a satisfaction rating: speed and handling levels and a comment as text,
 * the rater as a DetillAuthorBean, and a list of operation messages. Serializing it also
 * serializes user_Info. If oper_info holds elements, they must be serializable too, or writing the
 * object fails.
 */
package cn.com.zenvinia.mlsz.module.Disclose.model;

import cn.com.zenvinia.mlsz.protocol.CloudDisclose$OperInfo;
import java.io.Serializable;
import java.util.List;

/**
 * @Description 感叹号信息
 */
public class ExclaimDataBean implements Serializable {
	/**
	 * These levels are Strings here, while DoHavePublishRequest sends values of the same names as
	 * ints, so callers convert between the two forms.
	 */
	private String speed_level;
	private String handle_level;
	private String satisfaction_comment;
	private DetillAuthorBean user_Info;
	private List<CloudDisclose$OperInfo> oper_info;

	private static final long serialVersionUID = 1L;

	public String getSpeed_level() {
		return speed_level;
	}

	public void setSpeed_level(String speed_level) {
		this.speed_level = speed_level;
	}

	public String getHandle_level() {
		return handle_level;
	}

	public void setHandle_level(String handle_level) {
		this.handle_level = handle_level;
	}

	public DetillAuthorBean getUser_Info() {
		return user_Info;
	}

	public void setUser_Info(DetillAuthorBean user_Info) {
		this.user_Info = user_Info;
	}

	public List<CloudDisclose$OperInfo> getOper_info() {
		return oper_info;
	}

	public void setOper_info(List<CloudDisclose$OperInfo> oper_info) {
		this.oper_info = oper_info;
	}

	public String getSatisfaction_comment() {
		return satisfaction_comment;
	}

	public void setSatisfaction_comment(String satisfaction_comment) {
		this.satisfaction_comment = satisfaction_comment;
	}
}
