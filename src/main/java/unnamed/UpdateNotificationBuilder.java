/*
 * Builds an update notification whose title and text are set on d from API 14 on, and are also
 * saved in fields for the older path. setBigText takes effect only from API 16, which added
 * BigTextStyle, and does nothing below that. build picks d.build() from API 16,
 * d.getNotification() on API 14 and 15, and below 14 fills c_3 in place through setLatestEventInfo
 * with the saved title and text, keeping its existing contentIntent. The constructor ignores c1.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public final class UpdateNotificationBuilder
    extends com.umeng.update.util.b {

    private String title;
    private String contentText;

    public UpdateNotificationBuilder(com.umeng.update.c c1, Context paramContext) {
        super(paramContext);
        title = "";
        contentText = "";
    }

    public final UpdateNotificationBuilder setContentText(CharSequence paramCharSequence) {
        if (Build.VERSION.SDK_INT >= 14) {
            d.setContentText(paramCharSequence);
        }
        // Saved at every API level because build's pre-14 branch reads it instead of d.
        contentText = paramCharSequence.toString();
        return this;
    }
    
    public final UpdateNotificationBuilder setContentTitle(CharSequence paramCharSequence) {
        if (Build.VERSION.SDK_INT >= 14) {
            d.setContentTitle(paramCharSequence);
        }
        title = paramCharSequence.toString();
        return this;
    }
    
    public final UpdateNotificationBuilder setBigText(CharSequence paramCharSequence) {
        if (Build.VERSION.SDK_INT >= 16) {
            d.setStyle(new android.app.Notification.BigTextStyle().bigText(paramCharSequence));
        }
        return this;
    }

    public final Notification build() {
        Notification localNotification;
        if (Build.VERSION.SDK_INT >= 16) {
            localNotification = d.build();
        }
        else if (Build.VERSION.SDK_INT >= 14) {
            localNotification = d.getNotification();
        }
        else {
            c_3.setLatestEventInfo(b, title, contentText, c_3.contentIntent);
            localNotification = c_3;
        }
        return localNotification;
    }
}
