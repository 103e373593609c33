/*
 * Handles the user's pick in the two-quality download dialog: entry 0 queues the
 * standard-definition (标清) segments, entry 1 the high-definition (高清) segments. For the chosen
 * list it writes file names into the activity, and if the video number is not yet in the download
 * database, records the video in two tables, starts one download task per segment URL and shows a
 * start toast; otherwise it only shows a toast saying the video is already on the download page.
 * URL arrays and counts come from VideoParseResponseHandler, which must have filled them before
 * this dialog was shown.
 */
package unnamed;

import android.content.DialogInterface;

import com.lordetor.player.down.DownloadDBHelper;
import com.lordetor.player.down.DownloadTask;
import com.lordetor.player.down.DownloadTaskManager;
import com.lordetor.player.down.VideoDownList;
import com.lordetor.player.down.VideoListDownDB;
import com.lordetor.player.down.VideoListDwIn;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.video.VideoSource;

final class QualityDownloadListener implements DialogInterface.OnClickListener {
    /**
     * Gives access to the parsed segment counts and request method, and through its parser field
     * to the activity.
     */
    private VideoParseResponseHandler parent;

    QualityDownloadListener(VideoParseResponseHandler handler) {
        this.parent = handler;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The key suffix _n marks the standard quality; case 1 uses _h.
                VideoActivity.setDownloadKey(this.parent.parser.activity, Common.vid + "_n");
                // File names are rebuilt from the segment count even when the video turns out to
                // be queued already, so this overwrites whatever the activity held.
                VideoActivity.setFileNames(
                        this.parent.parser.activity, new String[VideoActivity.getNormalUrls(this.parent.parser.activity).length]
                );
                for (int i = 0; i < VideoActivity.getNormalUrls(this.parent.parser.activity).length; i++) {
                    // Names are videoNum_index.flv with a zero-based index; for video number 42
                    // and three URLs: 42_0.flv, 42_1.flv, 42_2.flv.
                    VideoActivity.getFileNames(this.parent.parser.activity)[i] = VideoActivity.getVideoNum(this.parent.parser.activity) + "_" + i + ".flv";
                }
                // A count of zero or less means no record exists for this video number, so the
                // download is set up; any positive count goes to the already-queued toast.
                if (DownloadDBHelper.getInstance(this.parent.parser.activity).queryHasData(VideoActivity.getVideoNum(this.parent.parser.activity)) <= 0) {
                    VideoDownList downList = new VideoDownList();
                    downList.setCNUMS(this.parent.parser.activity.cNums);
                    downList.setGOODNUMS(this.parent.parser.activity.goodNums);
                    downList.setISJUJI("1");
                    downList.setPICPATH(Common.BigImg);
                    downList.setSERIESID(this.parent.parser.activity.seriesId);
                    downList.setTITLE(Common.title);
                    // Common.vid must be a decimal integer: parseInt throws NumberFormatException
                    // on anything else, before any record is inserted.
                    downList.setVID(Integer.parseInt(Common.vid));
                    downList.setVIDEO_NUM(VideoActivity.getVideoNum(this.parent.parser.activity));
                    // Quality code 1 pairs with the name 标清; the high branch stores 2 with 高清.
                    downList.setVIDEO_QUALITY("1");
                    downList.setVIDEO_QUALITY_NAME("标清");
                    downList.setVIDEOTIME(this.parent.parser.activity.videoTime);
                    // The list record is inserted before any download task is started.
                    VideoListDownDB.getInstance(this.parent.parser.activity).insert(downList);
                    VideoSource downIn = new VideoSource();
                    downIn.setVID(VideoActivity.getVideoNum(this.parent.parser.activity));
                    downIn.setDOWNCOUNT(0);
                    // Segment count from the parse response, the same value as the length of the
                    // normal URL array.
                    downIn.setVIDCOUNT(this.parent.normalCount);
                    downIn.setPICPATH(Common.BigImg);
                    downIn.setSERIESID(this.parent.parser.activity.seriesId);
                    downIn.setTITLE(Common.title);
                    downIn.setSOURCEVID(Common.vid);
                    downIn.setVIDEO_QUALITY_NAME("标清");
                    downIn.setVIDEOTIME(this.parent.parser.activity.videoTime);
                    // Collects every segment's full path, each followed by a comma, e.g. base +
                    // 42/42_0.flv,base + 42/42_1.flv, with a trailing comma after the last.
                    StringBuffer strbuffer = new StringBuffer();
                    for (int j = 0; j < VideoActivity.getNormalUrls(this.parent.parser.activity).length; j++) {
                        strbuffer.append(
                                VideoActivity.getBasePath(this.parent.parser.activity) + VideoActivity.getVideoNum(this.parent.parser.activity) + "/" +
                                VideoActivity.getFileNames(this.parent.parser.activity)[j] + ","
                        );
                        // Each task gets the URL, the folder basePath + videoNum + /, its file
                        // name, the title, zero-based index j, the quality label, the total
                        // segment count and the one-based position j + 1, plus the GET or POST
                        // method chosen from the response's channel.
                        DownloadTask task = new DownloadTask(
                                VideoActivity.getNormalUrls(this.parent.parser.activity)[j],
                                VideoActivity.getBasePath(this.parent.parser.activity) + VideoActivity.getVideoNum(this.parent.parser.activity) + "/",
                                VideoActivity.getFileNames(this.parent.parser.activity)[j], Common.title, j, "标清", null,
                                VideoActivity.getVideoNum(this.parent.parser.activity),
                                VideoActivity.getNormalUrls(this.parent.parser.activity).length, j + 1, this.parent.requestMethod
                        );
                        task.setThumbnail(Common.BigImg);
                        DownloadTaskManager.getInstance(this.parent.parser.activity).startDownload(task);
                    }
                    // Set only after the loop, when the path list is complete; the source record
                    // is then inserted after all tasks have been handed to the task manager.
                    downIn.setArray(strbuffer.toString());
                    VideoListDwIn.getInstance(this.parent.parser.activity).insert(downIn);
                    Common.showShortToast("标清：" + Common.title + " 开始下载", this.parent.parser.activity);
                    return;
                }
                // Reached when the video number is already recorded; no task is started.
                Common.showShortToast("已经在下载页面中，请查看", this.parent.parser.activity);
                return;
            // Same steps as case 0 but over the high-quality URLs, with suffix _h, quality 2 and
            // the high segment count.
            case 1:
                VideoActivity.setDownloadKey(this.parent.parser.activity, Common.vid + "_h");
                VideoActivity.setFileNames(
                        this.parent.parser.activity, new String[VideoActivity.getHighUrls(this.parent.parser.activity).length]
                );
                for (int i2 = 0; i2 < VideoActivity.getHighUrls(this.parent.parser.activity).length; i2++) {
                    VideoActivity.getFileNames(this.parent.parser.activity)[i2] = VideoActivity.getVideoNum(this.parent.parser.activity) + "_" + i2 + ".flv";
                }
                if (DownloadDBHelper.getInstance(this.parent.parser.activity).queryHasData(VideoActivity.getVideoNum(this.parent.parser.activity)) <= 0) {
                    VideoDownList downList2 = new VideoDownList();
                    downList2.setCNUMS(this.parent.parser.activity.cNums);
                    downList2.setGOODNUMS(this.parent.parser.activity.goodNums);
                    downList2.setISJUJI("1");
                    downList2.setPICPATH(Common.BigImg);
                    downList2.setSERIESID(this.parent.parser.activity.seriesId);
                    downList2.setTITLE(Common.title);
                    downList2.setVID(Integer.parseInt(Common.vid));
                    downList2.setVIDEO_NUM(VideoActivity.getVideoNum(this.parent.parser.activity));
                    downList2.setVIDEO_QUALITY("2");
                    downList2.setVIDEO_QUALITY_NAME("高清");
                    downList2.setVIDEOTIME(this.parent.parser.activity.videoTime);
                    VideoListDownDB.getInstance(this.parent.parser.activity).insert(downList2);
                    VideoSource downIn2 = new VideoSource();
                    downIn2.setVID(VideoActivity.getVideoNum(this.parent.parser.activity));
                    downIn2.setDOWNCOUNT(0);
                    downIn2.setVIDCOUNT(this.parent.highCount);
                    downIn2.setPICPATH(Common.BigImg);
                    downIn2.setSERIESID(this.parent.parser.activity.seriesId);
                    downIn2.setTITLE(Common.title);
                    downIn2.setSOURCEVID(Common.vid);
                    downIn2.setVIDEO_QUALITY_NAME("高清");
                    downIn2.setVIDEOTIME(this.parent.parser.activity.videoTime);
                    StringBuffer strbuffer2 = new StringBuffer();
                    for (int k = 0; k < VideoActivity.getHighUrls(this.parent.parser.activity).length; k++) {
                        strbuffer2.append(
                                VideoActivity.getBasePath(this.parent.parser.activity) + VideoActivity.getVideoNum(this.parent.parser.activity) + "/" +
                                VideoActivity.getFileNames(this.parent.parser.activity)[k] + ","
                        );
                        DownloadTask task2 = new DownloadTask(
                                VideoActivity.getHighUrls(this.parent.parser.activity)[k],
                                VideoActivity.getBasePath(this.parent.parser.activity) + VideoActivity.getVideoNum(this.parent.parser.activity) + "/",
                                VideoActivity.getFileNames(this.parent.parser.activity)[k], Common.title, k, "高清", null,
                                VideoActivity.getVideoNum(this.parent.parser.activity),
                                VideoActivity.getHighUrls(this.parent.parser.activity).length, k + 1, this.parent.requestMethod
                        );
                        task2.setThumbnail(Common.BigImg);
                        DownloadTaskManager.getInstance(this.parent.parser.activity).startDownload(task2);
                    }
                    downIn2.setArray(strbuffer2.toString());
                    VideoListDwIn.getInstance(this.parent.parser.activity).insert(downIn2);
                    Common.showShortToast("高清：" + Common.title + " 开始下载", this.parent.parser.activity);
                    return;
                }
                Common.showShortToast("已经在下载页面中，请查看", this.parent.parser.activity);
                return;
            // Any other index does nothing.
            default:
                return;
        }
    }
}
