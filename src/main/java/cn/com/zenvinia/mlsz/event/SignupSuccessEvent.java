/*
 * Likewise an empty final class with no data, so instances differ only by their type.
 */
package cn.com.zenvinia.mlsz.event;

public final class SignupSuccessEvent {
}
