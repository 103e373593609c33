/*
 * Drives download notifications for tasks found by notification id in the collection from
 * DownloadingService.b(), each cast to DownloadTask2. showNotification builds a notification,
 * keeps it on task.b and sets that id's last-refresh time to -1; updateProgress reads both, so it
 * must follow showNotification for the same id. Refreshes are throttled to one per 500 ms per id.
 * completeDownload posts completion messages carrying the file path, and both completeDownload and
 * stopTask pass the id to DownloadingService.a(service).a(...). Every public method does nothing
 * for an id not in that collection.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import com.umeng.update.net.DownloadingService;

public class DownloadNotifier {

    final DownloadingService service;
    /**
     * Per notification id, the time in ms of the last progress refresh; -1 forces a refresh on the
     * next update.
     */
    SparseArray<Long> lastUpdateTimes;

    public DownloadNotifier(DownloadingService service) {
        this.service = service;
        lastUpdateTimes = new SparseArray<Long>();
    }

    /**
     * 显示下载进度的Notification
     */
    public void showNotification(int notifyId) {
        int progress = 0;
        if (DownloadingService.b().indexOfKey(notifyId) >= 0) {
            DownloadTask2 task = (DownloadTask2) DownloadingService.b().get(notifyId);
            long[] _progress = task.e;
            if (_progress != null && _progress[1] > 0) {
                // Float division, e.g. 512 of 2048 gives 0.25 * 100 = 25; with a null array or a
                // total of 0 or less, progress stays 0.
                progress = (int) ((float) _progress[0] / _progress[1] * 100.0F);
                // A value above 100, which happens when the first count passes the second, is
                // shown as 99, not 100.
                if (progress > 100)
                    progress = 99;
            }

            final DownloadRequest request = task.d;
            if (!request.h) {
                // Seeding -1 makes currentTime - (-1) exceed 500 in updateProgress, so the first
                // update after this always refreshes.
                lastUpdateTimes.put(notifyId, -1L);

                // The notification is stored on task.b so updateProgress can change its progress
                // and text in place.
                ProgressNotification notification = task.b = DownloadingService.a(service).a(service, request, notifyId, progress);
                DownloadingService.c(service).notify(notifyId, notification.d());
            }
        }
    }

    /**
     * 更新进度(Notification)，两次刷新至少间隔500毫秒
     */
    public void updateProgress(int notifyId, int progress) {
        if (DownloadingService.b().indexOfKey(notifyId) >= 0) {
            DownloadTask2 task = (DownloadTask2) DownloadingService.b().get(notifyId);
            final DownloadRequest request = task.d;

            final long currentTime = System.currentTimeMillis();
            // With the last refresh at 1000, a call at 1400 (gap 400) is dropped, while one at
            // 1501 (gap 501) refreshes and becomes the new mark.
            if (!request.h && currentTime - lastUpdateTimes.get(notifyId) > 500) {
                lastUpdateTimes.put(notifyId, currentTime);

                ProgressNotification notification = task.b;
                notification.a(100, progress, false)
                    .a(String.valueOf(progress) + "%");

                DownloadingService.c(service).notify(notifyId, notification.d());
            }

            // Runs on every call for a known id, throttled or not; the format prints request.b
            // first, padded to 10 characters, then the id and progress.
            u.upd.b.c(DownloadingService.a(),
                String.format("%3$10s Notification: mNotificationId = %1$15s\t|\tprogress = %2$15s", notifyId, progress, request.b));
        }
    }

    /**
     * 完成下载
     */
    public void completeDownload(int notifyId, String apkPath) {
        if (DownloadingService.b().indexOfKey(notifyId) >= 0) {
            DownloadTask2 task = (DownloadTask2) DownloadingService.b().get(notifyId);
            if (task != null) {
                final DownloadRequest request = task.d;
                com.umeng.update.net.b.a(DownloadingService.b(service)).a(request.a, request.c, 100);

                // Both branches hand the finished file path to receivers under the key "filename".
                Bundle data = new Bundle();
                data.putString("filename", apkPath);

                // If request.a equals "delta_update", ignoring case, one message with what 6 is
                // sent; any other value gets what 5 plus a second copy for the request's
                // Messenger.
                if (request.a.equalsIgnoreCase("delta_update")) {
                    Message msg = Message.obtain();
                    msg.what = 6;
                    msg.arg1 = 1;
                    msg.obj = request;
                    msg.arg2 = notifyId;
                    msg.setData(data);
                    DownloadingService.d(service).sendMessage(msg);
                } else {
                    Message msg1 = Message.obtain();
                    msg1.what = 5;
                    msg1.arg1 = 1;
                    msg1.obj = request;
                    msg1.arg2 = notifyId;
                    msg1.setData(data);
                    DownloadingService.d(service).sendMessage(msg1);

                    // A separate Message is needed because msg1 is already queued and a Message
                    // can't be sent twice; this copy carries no obj.
                    Message msg2 = Message.obtain();
                    msg2.what = 5;
                    msg2.arg1 = 1;
                    msg2.arg2 = notifyId;
                    msg2.setData(data);

                    try {
                        // The Messenger is looked up in DownloadingService.c() by request; when
                        // none is stored, only the local message goes out.
                        if (DownloadingService.c().get(request) != null) {
                            ((Messenger) DownloadingService.c().get(request)).send(msg2);
                        }
                        DownloadingService.a(service).a(DownloadingService.b(service), notifyId);
                    } catch (RemoteException e) {
                        // The same call as on success, so the id is still passed on when sending
                        // to the Messenger fails.
                        DownloadingService.a(service).a(DownloadingService.b(service), notifyId);
                    }
                }
            }
        }
    }

    public void stopTask(int notifyId) {
        if (DownloadingService.b().indexOfKey(notifyId) >= 0) {
            DownloadingService.a(service).a(DownloadingService.b(service), notifyId);
        }
    }
}
