/*
 * Carries an author's id, avatar, nickname and level as a Serializable bean. ExclaimDataBean holds
 * one as its user_Info, so this bean is serialized along with that object. Fields are set and read
 * without checks, and toString lists all four fields for logging.
 */
package cn.com.zenvinia.mlsz.module.Disclose.model;

import java.io.Serializable;

/**
 * @Description 作者信息
 */
public class DetillAuthorBean implements Serializable {
	/**
	 * 用户ID
	 */
	private int user_id;
	/**
	 * 头像
	 */
	private String face_image;
	/**
	 * 昵称
	 */
	private String nickname;
	/**
	 * Lv等级
	 */
	private String level_name;

	/**
	 * Declared explicitly so that the stream version does not follow the compiler-computed
	 * default, which shifts whenever members change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * user_id is a primitive int, so an author whose id was never set reads as 0 rather than null.
	 */
	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getFace_image() {
		return face_image;
	}

	public void setFace_image(String face_image) {
		this.face_image = face_image;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getLevel_name() {
		return level_name;
	}

	public void setLevel_name(String level_name) {
		this.level_name = level_name;
	}

	@Override
	public String toString() {
		return "DetillAuthorBean [user_id=" + user_id + ", face_image="
				+ face_image + ", nickname=" + nickname + ", level_name="
				+ level_name + "]";
	}

}
