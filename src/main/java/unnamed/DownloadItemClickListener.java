/*
 * Tap handler for the downloaded list. When the stored file list of the chosen video exists, it
 * plays the video offline; when the list is null, it warns the user and purges the entry. For
 * playback it turns the stored string into a path array, sets the playback fields on Common, and
 * starts VideoActivityLX with the paths, title, picture and a network flag of false.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lordetor.player.down.DownloadDBHelper;
import com.lordetor.player.down.DownloadListActivity;
import com.lordetor.player.down.VideoListDownDB;
import com.lordetor.player.down.VideoListDwIn;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivityLX;

/**
* @类名 DownloadItemClickListener
*/
public final class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    private DownloadListActivity activity;

    public DownloadItemClickListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Log.d("arg2", arg2+"");
        String content = this.activity.downloadedVideos.get(arg2).getArray();
        Log.d("content", content + "");
        if(content != null){
            // The last character is cut off, spaces are removed and commas split the rest, e.g.
            // "p1, p2;" gives {"p1", "p2"}; an empty string throws, because the end index becomes
            // -1.
            String paths[] = content.substring(0,
                    content.length() - 1).replace(" ", "").split(",");
            // Appending an empty string turns the source vid into a String.
            Common.vid = this.activity.downloadedVideos.get(arg2).getSOURCEVID()
                    + "";
            Common.title = this.activity.downloadedVideos.get(arg2).getTITLE();
            Common.quality_video = "离线";
            Intent intent = new Intent(this.activity,
                    VideoActivityLX.class);
            intent.putExtra("video_path", paths);
            intent.putExtra("video_name", this.activity.downloadedVideos.get(arg2).getTITLE());
            intent.putExtra("picImg", this.activity.downloadedVideos.get(arg2).getPICPATH());
            intent.putExtra("network", false);
            this.activity.startActivity(intent);

        } else {
            // A null list counts as an invalid file: the vid is removed from the three stores,
            // then the entry leaves the list and the adapter refreshes.
            Common.showShortToast("视频文件失效,请重新下载", DownloadListActivity.getContext(this.activity));
            DownloadDBHelper.getInstance(activity).deleteByVid(this.activity.downloadedVideos.get(arg2).getVID());
            VideoListDownDB.getInstance(activity).deletetOneDate(this.activity.downloadedVideos.get(arg2).getVID());
            VideoListDwIn.getInstance(activity).deleteOnce(this.activity.downloadedVideos.get(arg2).getVID());
            this.activity.downloadedVideos.remove(arg2);
            this.activity.downloadedAdapter.notifyDataSetChanged();
        }


    }
}
