// Stand-in for the Tencent QQ SDK's UiError: the error of a QQ call.
package com.tencent.tauth;

public class UiError {
	public String errorMessage;
}
