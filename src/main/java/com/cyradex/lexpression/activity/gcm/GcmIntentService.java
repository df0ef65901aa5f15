/*
 * Handles incoming cloud messages on the service's worker thread and turns a message carrying a
 * "msg" or "id" extra into a high-priority notification. onHandleIntent filters by message type
 * and hands the intent back to GcmBroadcastReceiver to release its wake lock. sendNotification
 * looks up the article by id, picks the screen to open, and builds the text and the tap action.
 */
package com.cyradex.lexpression.activity.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.SplashScreenActivty;
import com.cyradex.lexpression.activity.models.Article;
import com.cyradex.lexpression.activity.phone.activities.MainPage;
import com.cyradex.lexpression.activity.tab.activities.MainPageTabActivity;
import com.cyradex.lexpression.activity.utils.HelperNavigation;
import com.cyradex.lexpression.activity.utils.Helpers;

import java.util.List;

public class GcmIntentService extends IntentService {
	private NotificationManager mNotificationManager;
	/**
	 * Kept as a double to hold the random value, and cast to int wherever an id is needed.
	 */
	private  double notificationId = 1;
	public GcmIntentService() {
		// The name given here labels the worker thread.
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Scaled to the int range, so each notification and its PendingIntent get their own id.
		notificationId = Math.random() * Integer.MAX_VALUE;
		Bundle extras = intent.getExtras();
		
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);
		
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			// Other message types, such as deleted or send-error notices, produce no notification.
			if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				String msg = extras.getString("msg");
				String sid = extras.getString("id");
				sendNotification(sid, msg);
			}
		}

		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	private void sendNotification(String sid, String msg) {

		// One of the two values alone is enough; the method returns only when both are null or
		// empty.
		if ((msg == null || msg.isEmpty()) && ( sid==null || sid.isEmpty()))
			return;

		// Tablets open MainPageTabActivity, phones open MainPage.
		Class mainActivityClass = Helpers.manager().isTablet() ? MainPageTabActivity.class : MainPage.class;
		Intent intent;
		Article articleToDisplay = null;

		try {
			// sid is null when only a message arrived; SQLite refuses a null bind, so "" is looked
			// up then, which matches no article and leaves the message intent below in charge.
			List<Article> articles = Article.find(Article.class, "sid = ?", sid == null ? "" : sid);
			
			if (articles.size() != 0){
				// If several rows share the sid, the first match wins. For row id 17 the extra
				// reads the articleId string followed by ":17".
				articleToDisplay = articles.get(0);
				intent = HelperNavigation.createIntent(this, mainActivityClass, getString(R.string.articleId) + ":" + articleToDisplay.getId());
				// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the screen instead of
				// stacking a new one.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			}else{
				// An id with no matching article and no msg opens the splash screen. The
				// notification then shows the package name and a null description.
				intent = HelperNavigation.createIntent(this, SplashScreenActivty.class);				
			}
			
			// A non-empty msg replaces the article intent and drops the article, so the title
			// comes from the package name.
			if(msg != null && !msg.isEmpty()){
				intent = HelperNavigation.createIntent(this, mainActivityClass, getString(R.string.message) + ":" + msg);
				articleToDisplay = null;
			}
			
		} catch (Exception e) {
			// On any exception the main screen opens with no extra.
			intent = HelperNavigation.createIntent(this, mainActivityClass);
		}

		String title;
		String description;

		if (articleToDisplay != null) {
			title = articleToDisplay.getTitle().toString();
			description = articleToDisplay.getDescription().toString();
		} else {
			// Example: msg "Hello" gives the package name as the title and "Hello" as the
			// description.
			title = getPackageName();
			description = msg;
		}

		mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

		// Each notification gets its own request code, so FLAG_UPDATE_CURRENT does not rewrite the
		// extras of an earlier notification's PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, (int) notificationId,intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// The collapsed view shows the app name and the description. The expanded big text shows
		// the title line above the description.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setContentIntent(contentIntent)
				.setContentTitle(getString(R.string.app_name))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(title+"\n"+description))
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentText(description);
		Notification notification = mBuilder.build();
		// Sound and vibration defaults are added after build. Auto-cancel removes the notification
		// once it is tapped.
		notification.defaults |=  Notification.DEFAULT_SOUND;
		notification.defaults |=  Notification.DEFAULT_VIBRATE;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		mNotificationManager.notify((int) notificationId, notification);
	}
}
