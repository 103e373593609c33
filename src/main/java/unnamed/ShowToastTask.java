/*
 * Shows the message as a short Toast, using DownloadingService.b(service) as the Context; run must
 * execute on a thread with a Looper, such as the main thread.
 */
package unnamed;

import android.widget.Toast;

import com.umeng.update.net.DownloadingService;

/**
 * 弹出提示消息
 */
public final class ShowToastTask
    implements Runnable {

    private DownloadingService service;
    private String message;

    public ShowToastTask(DownloadingService DownloadingService, String message) {
        service = DownloadingService;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(DownloadingService.b(service), message, Toast.LENGTH_SHORT).show();
    }
}
