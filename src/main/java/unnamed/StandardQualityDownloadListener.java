/*
 * Handles the single-entry download dialog shown when only standard quality is offered: picking
 * entry 0 names the segment files, and, if the video number has no download record yet, inserts
 * the list and source records, starts one download task per standard-quality URL and toasts the
 * start; otherwise it toasts that the video is already queued. Segment URLs and counts are read
 * from the activity and from the VideoParseResponseHandler that built the dialog.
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

final class StandardQualityDownloadListener implements DialogInterface.OnClickListener {
    private VideoParseResponseHandler parent;

    StandardQualityDownloadListener(VideoParseResponseHandler handler) {
        this.parent = handler;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                VideoActivity.setDownloadKey(this.parent.parser.activity, Common.vid + "_n");
                VideoActivity.setFileNames(
                        this.parent.parser.activity, new String[VideoActivity.getNormalUrls(this.parent.parser.activity).length]
                );
                // One name per URL, videoNum_index.flv; two URLs for video 7 give 7_0.flv and
                // 7_1.flv.
                for (int i = 0; i < VideoActivity.getNormalUrls(this.parent.parser.activity).length; i++) {
                    VideoActivity.getFileNames(this.parent.parser.activity)[i] = VideoActivity.getVideoNum(this.parent.parser.activity) + "_" + i + ".flv";
                }
                // queryHasData at or below zero means nothing is stored for this video number yet.
                if (DownloadDBHelper.getInstance(this.parent.parser.activity).queryHasData(VideoActivity.getVideoNum(this.parent.parser.activity)) <= 0) {
                    VideoDownList downList = new VideoDownList();
                    downList.setCNUMS(this.parent.parser.activity.cNums);
                    downList.setGOODNUMS(this.parent.parser.activity.goodNums);
                    downList.setISJUJI("1");
                    downList.setPICPATH(Common.BigImg);
                    downList.setSERIESID(this.parent.parser.activity.seriesId);
                    downList.setTITLE(Common.title);
                    // Throws NumberFormatException, before any insert, if Common.vid is not a
                    // decimal integer.
                    downList.setVID(Integer.parseInt(Common.vid));
                    downList.setVIDEO_NUM(VideoActivity.getVideoNum(this.parent.parser.activity));
                    downList.setVIDEO_QUALITY("1");
                    // Quality code 1 with the label 标清 (standard definition).
                    downList.setVIDEO_QUALITY_NAME("标清");
                    downList.setVIDEOTIME(this.parent.parser.activity.videoTime);
                    VideoListDownDB.getInstance(this.parent.parser.activity).insert(downList);
                    VideoSource downIn = new VideoSource();
                    downIn.setVID(VideoActivity.getVideoNum(this.parent.parser.activity));
                    downIn.setDOWNCOUNT(0);
                    // normalCount equals the length of the normal URL array, since the handler
                    // sized that array from it.
                    downIn.setVIDCOUNT(this.parent.normalCount);
                    downIn.setPICPATH(Common.BigImg);
                    downIn.setSERIESID(this.parent.parser.activity.seriesId);
                    downIn.setTITLE(Common.title);
                    downIn.setSOURCEVID(Common.vid);
                    downIn.setVIDEO_QUALITY_NAME("标清");
                    downIn.setVIDEOTIME(this.parent.parser.activity.videoTime);
                    StringBuffer strbuffer = new StringBuffer();
                    // Each pass both appends the segment's full path plus a comma to the list and
                    // hands a task for that segment to the task manager, with j as zero-based
                    // index and j + 1 as the one-based position out of the URL count.
                    for (int j = 0; j < VideoActivity.getNormalUrls(this.parent.parser.activity).length; j++) {
                        strbuffer.append(
                                VideoActivity.getBasePath(this.parent.parser.activity) + VideoActivity.getVideoNum(this.parent.parser.activity) + "/" +
                                VideoActivity.getFileNames(this.parent.parser.activity)[j] + ","
                        );
                        DownloadTask task = new DownloadTask(
                                VideoActivity.getNormalUrls(this.parent.parser.activity)[j],
                                VideoActivity.getBasePath(this.parent.parser.activity) + VideoActivity.getVideoNum(this.parent.parser.activity),
                                VideoActivity.getFileNames(this.parent.parser.activity)[j], Common.title, j, "标清", null,
                                VideoActivity.getVideoNum(this.parent.parser.activity),
                                VideoActivity.getNormalUrls(this.parent.parser.activity).length, j + 1, this.parent.requestMethod
                        );
                        task.setThumbnail(Common.BigImg);
                        DownloadTaskManager.getInstance(this.parent.parser.activity).startDownload(task);
                    }
                    // The path list is stored only once all segments are appended, and the source
                    // record is inserted after every task has started.
                    downIn.setArray(strbuffer.toString());
                    VideoListDwIn.getInstance(this.parent.parser.activity).insert(downIn);
                    Common.showShortToast("标清：" + Common.title + " 开始下载", this.parent.parser.activity);
                    return;
                }
                Common.showShortToast("已经在下载页面中，请查看", this.parent.parser.activity);
                return;
            // Any index other than 0 is ignored.
            default:
                return;
        }
    }
}
