// Stand-in for iFlytek's RecognizerResult: the recogniser's JSON result text.
package com.iflytek.cloud;

public class RecognizerResult {
	private final String result;

	public RecognizerResult(String result) {
		this.result = result;
	}

	public String getResultString() {
		return result;
	}
}
