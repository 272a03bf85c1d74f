package cn.com.zenvinia.mlsz.protocol;

/**
 * 古树列表的消息
 */
public class Trees {
}
