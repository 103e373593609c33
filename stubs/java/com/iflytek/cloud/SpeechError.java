// Stand-in for iFlytek's SpeechError: an error code and its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
	/** iFlytek's code for "speech component not installed". */
	public static final int NO_ENGINE = 21001;
	private final int code;

	public SpeechError(int code, String description) {
		super(description);
		this.code = code;
	}

	public int getErrorCode() {
		return code;
	}

	public String getErrorDescription() {
		return getMessage();
	}

	public String getPlainDescription(boolean withCode) {
		return withCode ? getMessage() + "(错误码:" + code + ")" : getMessage();
	}

	static SpeechError noEngine() {
		return new SpeechError(NO_ENGINE, "没有安装语音引擎");
	}
}
