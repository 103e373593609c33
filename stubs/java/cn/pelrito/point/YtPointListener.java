// Stand-in for the YouTui rewards (points) service's YtPointListener: the outcome of a points request.
package cn.pelrito.point;

public abstract class YtPointListener {
	public abstract void onSuccess(int points);
	public abstract void onFail();
}
