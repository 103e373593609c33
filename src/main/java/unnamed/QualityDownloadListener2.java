/*
 * Acts on the item picked in a download-quality dialog for the video that a
 * VideoParseResponseHandler parsed. Items 0, 1 and 2 select the activity's normal, high or super
 * URL array, with quality codes 1, 2 and 3. For the chosen array it names one .flv file per URL
 * and asks DownloadDBHelper whether the video number is already recorded. If it is not, it writes
 * a VideoDownList row, starts one DownloadTask per URL through DownloadTaskManager, and then
 * writes a VideoSource row holding the joined file paths. Each branch follows these steps with its
 * own URL array, labels, download-key suffix and count field from the handler.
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

final class QualityDownloadListener2 implements DialogInterface.OnClickListener {
	/**
	 * Supplies the activity through parser, together with the per-quality segment counts and the
	 * request method that every task receives.
	 */
	private VideoParseResponseHandler p;

	QualityDownloadListener2(VideoParseResponseHandler listener) {
		p = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog2, int which) {

		// which is the index of the chosen dialog item. Values other than 0, 1 and 2 fall through
		// to default and do nothing.
		switch (which) {
		case 0:
			// The suffix _n, _h or _s separates the qualities. The key and the file names are
			// written to the activity before the duplicate check, so they change even when no
			// download starts.
			VideoActivity.setDownloadKey(p.parser.activity, Common.vid + "_n");
			VideoActivity.setFileNames(p.parser.activity, new String[VideoActivity
					.getNormalUrls(p.parser.activity).length]);
			// A name depends only on the video number and the index: video number 88 with three
			// URLs gives 88_0.flv, 88_1.flv and 88_2.flv.
			for (int i = 0; i < VideoActivity.getNormalUrls(p.parser.activity).length; i++) {
				VideoActivity.getFileNames(p.parser.activity)[i] = VideoActivity
						.getVideoNum(p.parser.activity)
						+ "_"
						+ i
						+ ".flv";
			}
			// The lookup receives only the video number, not the chosen quality. A result of zero
			// or less counts as no existing record.
			int id = DownloadDBHelper.getInstance(p.parser.activity)
					.queryHasData(
							VideoActivity.getVideoNum(p.parser.activity));

			if (id <= 0) {
				VideoDownList vd = new VideoDownList();
				vd.setCNUMS(p.parser.activity.cNums);
				vd.setGOODNUMS(p.parser.activity.goodNums);
				// ISJUJI is 1 in every branch. Only the quality code and quality name of this row
				// differ between branches.
				vd.setISJUJI("1");
				vd.setPICPATH(Common.BigImg);
				vd.setSERIESID(p.parser.activity.seriesId);
				vd.setTITLE(Common.title);
				// Common.vid must parse as an int. Otherwise a NumberFormatException leaves this
				// method after the file names were set but before any row is written.
				vd.setVID(Integer.parseInt(Common.vid));
				vd.setVIDEO_NUM(VideoActivity.getVideoNum(p.parser.activity));
				vd.setVIDEO_QUALITY("1");
				vd.setVIDEO_QUALITY_NAME("标清");
				vd.setVIDEOTIME(p.parser.activity.videoTime);
				// The list row is inserted before any task starts and before the source row.
				VideoListDownDB.getInstance(p.parser.activity).insert(vd);

				VideoSource vdo = new VideoSource();
				vdo.setVID(VideoActivity.getVideoNum(p.parser.activity));
				vdo.setDOWNCOUNT(0);
				// DOWNCOUNT starts at 0. VIDCOUNT is taken from the handler's normalCount, not
				// from the length of the URL array used in the loop.
				vdo.setVIDCOUNT(p.normalCount);
				vdo.setPICPATH(Common.BigImg);

				vdo.setSERIESID(p.parser.activity.seriesId);
				vdo.setTITLE(Common.title);
				vdo.setSOURCEVID(Common.vid);
				vdo.setVIDEO_QUALITY_NAME("标清");
				vdo.setVIDEOTIME(p.parser.activity.videoTime);
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < VideoActivity.getNormalUrls(
						p.parser.activity).length; i++) {
					// Builds a comma-joined path list with a trailing comma. Base path B, video 88
					// and two files give B88/88_0.flv,B88/88_1.flv, with a final comma.
					sb.append(VideoActivity.getBasePath(p.parser.activity)
							+ VideoActivity.getVideoNum(p.parser.activity)
							+ "/"
							+ VideoActivity.getFileNames(p.parser.activity)[i]
							+ ",");
					// Each task gets its URL, the directory made of base path, video number and a
					// slash, the file name, the title, the 0-based index i, the quality label,
					// null, the video number, the total URL count, i + 1 and the handler's request
					// method.
					DownloadTask dt = new DownloadTask(
							VideoActivity.getNormalUrls(p.parser.activity)[i],
							VideoActivity.getBasePath(p.parser.activity)
									+ VideoActivity
											.getVideoNum(p.parser.activity)
									+ "/",
							VideoActivity.getFileNames(p.parser.activity)[i],
							Common.title, i, "标清", null,
							VideoActivity.getVideoNum(p.parser.activity),
							VideoActivity.getNormalUrls(p.parser.activity).length,
							i + 1, p.requestMethod);
					dt.setThumbnail(Common.BigImg);
					DownloadTaskManager.getInstance(p.parser.activity)
							.startDownload(dt);
				}
				// The path list is stored only after every task has been started, and the source
				// row is inserted after that.
				vdo.setArray(sb.toString());
				VideoListDwIn.getInstance(p.parser.activity).insert(vdo);
				Common.showShortToast("标清：" + Common.title + " 开始下载",
						p.parser.activity);
			} else {
				// When the video number is already recorded, nothing is inserted or started and
				// only a notice is shown.
				Common.showShortToast("已经在下载页面中，请查看", p.parser.activity);
			}
			break;
		// The high-quality branch uses the high URL array, suffix _h, code 2 and the handler's
		// highCount.
		case 1:
			VideoActivity.setDownloadKey(p.parser.activity, Common.vid + "_h");
			VideoActivity.setFileNames(p.parser.activity, new String[VideoActivity.getHighUrls(
					p.parser.activity).length]);

			for (int i = 0; i < VideoActivity.getHighUrls(p.parser.activity).length; i++) {
				VideoActivity.getFileNames(p.parser.activity)[i] = VideoActivity
						.getVideoNum(p.parser.activity)
						+ "_"
						+ i
						+ ".flv";
			}
			int id2 = DownloadDBHelper.getInstance(p.parser.activity)
					.queryHasData(
							VideoActivity.getVideoNum(p.parser.activity));
			if (id2 <= 0) {
				VideoDownList vd2 = new VideoDownList();
				vd2.setCNUMS(p.parser.activity.cNums);
				vd2.setGOODNUMS(p.parser.activity.goodNums);
				vd2.setISJUJI("1");
				vd2.setPICPATH(Common.BigImg);
				vd2.setSERIESID(p.parser.activity.seriesId);
				vd2.setTITLE(Common.title);
				vd2.setVID(Integer.parseInt(Common.vid));
				vd2.setVIDEO_NUM(VideoActivity.getVideoNum(p.parser.activity));
				vd2.setVIDEO_QUALITY("2");
				vd2.setVIDEO_QUALITY_NAME("高清");
				vd2.setVIDEOTIME(p.parser.activity.videoTime);
				VideoListDownDB.getInstance(p.parser.activity).insert(vd2);

				VideoSource vdo = new VideoSource();
				vdo.setVID(VideoActivity.getVideoNum(p.parser.activity));
				vdo.setDOWNCOUNT(0);
				vdo.setVIDCOUNT(p.highCount);
				vdo.setPICPATH(Common.BigImg);

				vdo.setSERIESID(p.parser.activity.seriesId);
				vdo.setTITLE(Common.title);
				vdo.setSOURCEVID(Common.vid);
				vdo.setVIDEO_QUALITY_NAME("高清");
				vdo.setVIDEOTIME(p.parser.activity.videoTime);
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < VideoActivity.getHighUrls(
						p.parser.activity).length; i++) {
					sb.append(VideoActivity.getBasePath(p.parser.activity)
							+ VideoActivity.getVideoNum(p.parser.activity)
							+ "/"
							+ VideoActivity.getFileNames(p.parser.activity)[i]
							+ ",");
					DownloadTask dt = new DownloadTask(
							VideoActivity.getHighUrls(p.parser.activity)[i],
							VideoActivity.getBasePath(p.parser.activity)
									+ VideoActivity
											.getVideoNum(p.parser.activity)
									+ "/",
							VideoActivity.getFileNames(p.parser.activity)[i],
							Common.title, i, "高清", null,
							VideoActivity.getVideoNum(p.parser.activity),
							VideoActivity.getHighUrls(p.parser.activity).length,
							i + 1, p.requestMethod);
					dt.setThumbnail(Common.BigImg);
					DownloadTaskManager.getInstance(p.parser.activity)
							.startDownload(dt);
				}
				vdo.setArray(sb.toString());
				VideoListDwIn.getInstance(p.parser.activity).insert(vdo);
				Common.showShortToast("高清：" + Common.title + " 开始下载",
						p.parser.activity);
			} else {
				Common.showShortToast("已经在下载页面中，请查看", p.parser.activity);
			}
			break;
		// The super-quality branch uses the super URL array, suffix _s, code 3 and the handler's
		// superCount.
		case 2:
			VideoActivity.setDownloadKey(p.parser.activity, Common.vid + "_s");
			VideoActivity.setFileNames(p.parser.activity, new String[VideoActivity.getSuperUrls(
					p.parser.activity).length]);
			for (int i = 0; i < VideoActivity.getSuperUrls(p.parser.activity).length; i++) {
				VideoActivity.getFileNames(p.parser.activity)[i] = VideoActivity
						.getVideoNum(p.parser.activity)
						+ "_"
						+ i
						+ ".flv";
			}
			int id3 = DownloadDBHelper.getInstance(p.parser.activity)
					.queryHasData(
							VideoActivity.getVideoNum(p.parser.activity));

			if (id3 <= 0) {
				VideoDownList vd3 = new VideoDownList();
				vd3.setCNUMS(p.parser.activity.cNums);
				vd3.setGOODNUMS(p.parser.activity.goodNums);
				vd3.setISJUJI("1");
				vd3.setPICPATH(Common.BigImg);
				vd3.setSERIESID(p.parser.activity.seriesId);
				vd3.setTITLE(Common.title);
				vd3.setVID(Integer.parseInt(Common.vid));
				vd3.setVIDEO_NUM(VideoActivity.getVideoNum(p.parser.activity));
				vd3.setVIDEO_QUALITY("3");
				vd3.setVIDEO_QUALITY_NAME("超清");
				vd3.setVIDEOTIME(p.parser.activity.videoTime);
				VideoListDownDB.getInstance(p.parser.activity).insert(vd3);

				VideoSource vdo = new VideoSource();
				vdo.setVID(VideoActivity.getVideoNum(p.parser.activity));
				vdo.setDOWNCOUNT(0);
				vdo.setVIDCOUNT(p.superCount);
				vdo.setPICPATH(Common.BigImg);

				vdo.setSERIESID(p.parser.activity.seriesId);
				vdo.setTITLE(Common.title);
				vdo.setSOURCEVID(Common.vid);
				vdo.setVIDEO_QUALITY_NAME("超清");
				vdo.setVIDEOTIME(p.parser.activity.videoTime);
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < VideoActivity.getSuperUrls(
						p.parser.activity).length; i++) {
					sb.append(VideoActivity.getBasePath(p.parser.activity)
							+ VideoActivity.getVideoNum(p.parser.activity)
							+ "/"
							+ VideoActivity.getFileNames(p.parser.activity)[i]
							+ ",");
					DownloadTask dt = new DownloadTask(
							VideoActivity.getSuperUrls(p.parser.activity)[i],
							VideoActivity.getBasePath(p.parser.activity)
									+ "/"
									+ VideoActivity.getVideoNum(p.parser.activity)
									+ "/",
							VideoActivity.getFileNames(p.parser.activity)[i],
							Common.title, i, "超清", null,
							VideoActivity.getVideoNum(p.parser.activity),
							VideoActivity.getSuperUrls(p.parser.activity).length,
							i + 1, p.requestMethod);
					dt.setThumbnail(Common.BigImg);
					DownloadTaskManager.getInstance(p.parser.activity)
							.startDownload(dt);
				}
				vdo.setArray(sb.toString());
				VideoListDwIn.getInstance(p.parser.activity).insert(vdo);
				Common.showShortToast("超清：" + Common.title + " 开始下载",
						p.parser.activity);
			} else {
				Common.showShortToast("已经在下载页面中，请查看", p.parser.activity);
			}
			break;
		default:
			break;
		}
	}

}
