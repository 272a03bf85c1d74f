package cn.com.zenvinia.library.zxing.decoding;

/**
 * State of a CaptureActivityHandler: looking at frames, holding a result, or stopped.
 */
public enum CaptureActivityHandler$State {
	PREVIEW,
	SUCCESS,
	DONE
}
