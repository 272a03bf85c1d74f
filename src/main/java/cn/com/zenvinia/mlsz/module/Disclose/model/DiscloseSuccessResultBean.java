/*
 * Wraps the DiscloseSuccessBean of a publish response in its data field. toString nests that
 * bean's own toString and prints "data=null" when none is set.
 */
package cn.com.zenvinia.mlsz.module.Disclose.model;

import cn.com.zenvinia.library.base.BaseBean;

/**
 * @Description 发布成功后返回数据
 */
public class DiscloseSuccessResultBean extends BaseBean {
	private DiscloseSuccessBean data;		//返回信息

	public DiscloseSuccessBean getData() {
		return data;
	}

	public void setData(DiscloseSuccessBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "DiscloseSuccessResultBean{" +
				"data=" + data +
				'}';
	}
}
