/*
 * Sets up process-wide services and holds app-wide state for the player. onCreate configures the
 * image loader, installs a default uncaught-exception handler, creates the activity list, builds
 * the push handlers and callbacks, registers a network observer, starts the speech utility and
 * configures the push agent and feedback push. The static instance is assigned inside onCreate, so
 * the static accessors and the lazy database getters only work after that point. onConnect and
 * onDisConnect set the flag that isNetworkAvailable reports. Database helpers are created on first
 * request and the two opened here are closed in onTerminate.
 */
package com.lordetor.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.iflytek.cloud.SpeechUtility;
import com.lordetor.player.chealActivity.SQLHelper;
import com.lordetor.player.down.VideoListDataBase;
import com.lordetor.player.netstate.TMNetChangeObserver;
import com.lordetor.player.netstate.TMNetWorkUtil.netType;
import com.lordetor.player.netstate.TMNetworkStateReceiver;
import com.lordetor.player.ui.UnCeHandler;
import com.lordetor.player.utils.VideoListDBAdapter;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.fb.push.FeedbackPush;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

import unnamed.NetChangeObserver;
import unnamed.PushClickActionHandler;
import unnamed.PushMessageHandler;
import unnamed.RegisterCallback;
import unnamed.UnregisterCallback;

public class TMApplication extends Application {
	/**
	 * Static handle to the running application; it stays null until onCreate reaches its
	 * assignment, so getApplication, getAppContext and the lazy getters see null before that.
	 */
	private static TMApplication instance;
	/**
	 * Boxed flag that starts at false and is only ever set to true or false, so isNetworkAvailable
	 * never returns null.
	 */
	private Boolean networkAvailable = false;
    private TMNetChangeObserver netChangeObserver = null;// 网络状态的监听
	private SQLHelper sqlHelper;
	private VideoListDBAdapter videoListDbAdapter;
	private VideoListDataBase videoListDataBase;
	//用于存储多个activity的引用
    public ArrayList<Activity> list;  
    /**
     * Public flags with no reads or writes in this class; other code sets and reads them.
     */
    public boolean isRun = false;   
    public boolean isDown =false;   
    
    
    //友盟消息推送==start=======================
    private PushAgent pushAgent;
    public static final String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";
    /**
     * Static so other code can reach the callbacks; both stay null until onCreate assigns them and
     * hands them to the push agent.
     */
    public static IUmengRegisterCallback mRegisterCallback = null;  // 注册结果回调
    public static IUmengUnregisterCallback mUnregisterCallback = null;  // 取消注册结果回调
    //友盟消息推送==end=======================

	@Override
	public void onCreate() {
		// The framework requires super.onCreate before the application's own setup.
		super.onCreate();
		
		// ImageLoader 初始化配置
		initImageLoader(getApplicationContext()); 
		 
        //程序异常时的处理
        Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(this));
        
        // Filled by addActivity and emptied one entry at a time by removeActivity; finishActivity
        // walks it to close every tracked screen.
        list = new ArrayList<Activity>();
        
        
        //友盟消息推送初始化
        PushMessageHandler messageHandler = new PushMessageHandler(this);
        // Built before the push agent exists and attached to it further down, so the handler
        // objects are ready when the agent is configured.
        PushClickActionHandler clickActionHandler = new PushClickActionHandler(this);
        mRegisterCallback = new RegisterCallback(this);
        mUnregisterCallback = new UnregisterCallback(this);
        netChangeObserver = new NetChangeObserver(this);
        // The observer is registered before instance is assigned; it receives this application
        // through its constructor, not through getApplication.
        TMNetworkStateReceiver.registerObserver(netChangeObserver);

		// Must run before the next statement, which reads getAppContext(); moved lower,
		// createUtility would receive null and the string lookup would throw.
		instance = this;
		// 初始化科大讯飞语音组件
		SpeechUtility.createUtility(TMApplication.getAppContext(),
				"appid="+getAppContext().getString(R.string.app_id));
		
		 // 友盟消息推送开启调试
        pushAgent = PushAgent.getInstance(this);
        // Debug mode is switched on unconditionally on every start.
        pushAgent.setDebugMode(true);

        // 设置消息处理
        pushAgent.setMessageHandler(messageHandler);

        // 处理开发者自定义的通知栏点击事件
        pushAgent.setNotificationClickHandler(clickActionHandler);

        // 注册回调
        pushAgent.setRegisterCallback(mRegisterCallback);

        // 取消注册回调
        pushAgent.setUnregisterCallback(mUnregisterCallback);
        
        //友盟反馈===被动接收及展示回复
        FeedbackPush.getInstance(this).init(true);
        

	}
	
	
	   // 网络断开/连接回调
    public void onDisConnect() {
        // Only the flag changes; nothing is notified.
        networkAvailable = false;
    }
    

    public void onConnect(netType type) {
        // The network type argument is ignored; any connection counts as available.
        networkAvailable = true;
    }

	public static TMApplication getApplication() {
		return instance;
	}

	protected void onAfterCreateApplication() {
	}
	/**
	 * Reflects only the last onConnect or onDisConnect call and starts as false, not a live query
	 * of the device.
	 */
	public Boolean isNetworkAvailable() {
		return networkAvailable;
	}

	/**
	 * Returns the application itself as a Context, or null when called before onCreate assigns
	 * instance.
	 */
	public static Context getAppContext() {
		return instance;
	}

	/**
	 * Null-guarded, unlike getAppContext, so callers get null instead of an exception before
	 * onCreate.
	 */
	public static Resources getAppResources() {
		return instance == null ? null : instance.getResources();
	}
	
	   /**
     * 初始化ImageLoader
     *
     * @param context
     */
    public static void initImageLoader(Context context) {
        // Disk cache cap is 10*1024*1024 = 10,485,760 bytes, cached files are named by the MD5 of
        // their URL, three worker threads serve requests in FIFO order, and the memory cache keeps
        // one decoded size per image.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder (context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator( new Md5FileNameGenerator() )
                .diskCacheSize( 10*1024*1024 )
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .tasksProcessingOrder( QueueProcessingType.FIFO )
                .build();
        // The adapters call ImageLoader.getInstance().displayImage, so this init has to run first;
        // onCreate calls it as its first step.
        ImageLoader.getInstance().init(config);
    }
	
	
	/**
	 * Drops the reference without finishing the activity.
	 */
	public void removeActivity(Activity a) {  
	        list.remove(a);  
	}  
  
   /**
    * Finishes every non-null tracked activity and then kills the process; the list is never
    * cleared because the process ends right after.
    */
   public void finishActivity() {  
	        for (Activity activity : list) {  
	            if (null != activity) {  
	                activity.finish();  
	            }  
	        }  
	       //退出程序
	        android.os.Process.killProcess(android.os.Process.myPid());
	    }  
   
   /**
    * Duplicates are allowed; adding the same activity twice means removeActivity removes only one
    * of the two entries.
    */
   public void addActivity(Activity activity){
   	list.add(activity);
   }
   
   /**
    * Lazily creates one helper on first call and returns the same object after that; it uses
    * instance, so it needs onCreate to have run.
    */
   public SQLHelper getSQLHelper(){
   	if(sqlHelper == null){
   		sqlHelper = new SQLHelper(instance);
   	}
   	
   	return sqlHelper;
   }

   /**
    * Caches the adapter returned by VideoListDBAdapter.getInstance so later calls skip the
    * factory.
    */
   public VideoListDBAdapter getVideoListDbadapter_instance(){
	   	if(videoListDbAdapter == null){
	   		videoListDbAdapter = VideoListDBAdapter.getInstance(instance);
	   	}
	   	return videoListDbAdapter;
   }
   
   /**
    * Same lazy pattern as the other getters; onTerminate closes this database only if this method
    * was called at least once.
    */
   public VideoListDataBase getVideolistDBinstance(){
		if (videoListDataBase == null) {
			videoListDataBase = VideoListDataBase
					.getInstance(instance);

		}
		return  videoListDataBase;

	   }

   
   
   /**
    * Closes the SQL helper and the video-list database only when they were created; the cached DB
    * adapter is not touched here.
    */
   @Override
   public void onTerminate() {
       if (sqlHelper != null) {
           sqlHelper.close();
       }
	   if (videoListDataBase != null) {
		   videoListDataBase.close();
	   }

       super.onTerminate();
   }
	
}
