package cn.pelrito.youtui;

/**
 * Style ids share the 0x7f09 prefix. Pass them only where a style is expected, never in place of
 * an R$anim id.
 */
public final class R$style {
		//dialog
		public static final int YtDialogTheme = 0x7f0900ef;
		public static final int YtAuthDialogTheme = 0x7f0900f0;
		public static final int YtSharePopupAnim = 0x7f0900f1;
		public static final int YtSharePopupAnimFast = 0x7f0900f2;
	}
