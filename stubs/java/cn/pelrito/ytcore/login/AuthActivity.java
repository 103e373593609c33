// Stand-in for the YouTui share SDK's AuthActivity: the screen hosting a sign-in, finished when the result is in.
package cn.pelrito.ytcore.login;

import android.app.Activity;

public class AuthActivity extends Activity {
}
