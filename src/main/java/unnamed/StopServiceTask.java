/*
 * Runnable that calls DownloadingService.a(false) when run; the constructor ignores its argument.
 */
package unnamed;

import com.umeng.update.net.DownloadingService;

public final class StopServiceTask
    implements Runnable {

    public StopServiceTask(DownloadingService DownloadingService) {
    }

    public final void run() {
        DownloadingService.a(Boolean.valueOf(false));
    }
}
