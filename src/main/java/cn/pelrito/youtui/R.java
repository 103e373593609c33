package cn.pelrito.youtui;

public final class R {
	public R() {
	}
}
