// Stand-in for the YouTui rewards (points) service's PointActivity, the campaign page: the service is never on, so it shows an empty page.
package cn.pelrito.point;

import android.app.Activity;

public class PointActivity extends Activity {
}
