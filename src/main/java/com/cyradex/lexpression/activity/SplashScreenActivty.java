/*
 * Shows an animated spinner while a background task prepares the app, then routes to the next
 * screen. Before the background work starts, the task registers the device for notifications when
 * needed. Off the UI thread it resets stored params on a first run, fetches the web version state,
 * and downloads ad campaign images, saving their local paths as params. Back on the UI thread it
 * either blocks an invalid version with an update dialog, starts an RSS fetch when no articles are
 * stored, or opens the tutorial or ad splash page after a delay. Pressing back cancels both tasks.
 */
package com.cyradex.lexpression.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.cyradex.lexpression.activity.asyncTasks.RegisterDevice;
import com.cyradex.lexpression.activity.asyncTasks.RssParserTask;
import com.cyradex.lexpression.activity.commonActivities.SplashScreenPubPage;
import com.cyradex.lexpression.activity.commonActivities.TutotialActivity;
import com.cyradex.lexpression.activity.models.AdsResponse;
import com.cyradex.lexpression.activity.models.Campaign;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.HelperDialog;
import com.cyradex.lexpression.activity.utils.HelperLinks;
import com.cyradex.lexpression.activity.utils.HelperNavigation;
import com.cyradex.lexpression.activity.utils.Helpers;
import com.cyradex.lexpression.activity.utils.HttpRequest;
import com.cyradex.lexpression.activity.utils.ParamsTag;

public class SplashScreenActivty extends Activity {

	/**
	 * This is set only when the RSS fetch starts in onPostExecute and stays null otherwise, which
	 * onBackPressed checks before cancelling it.
	 */
	RssParserTask task;
	/**
	 * An AsyncTask can be executed only once, so this field supports a single run per activity
	 * instance, started from onCreate.
	 */
	private AsyncTask taskDownloadData = new AsyncTask() {

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread before doInBackground, so registration is
			// launched here as its own separate task.
			if (Helpers.manager().checkPlayServices()){
				if (Helpers.manager().isOnline()){
					String reg_id = Helpers.manager().getParam(ParamsTag.manager().getRegId());
					// Registration happens only when the device is online and no registration id
					// is stored, so an already registered device skips it.
					if (reg_id == null || reg_id.isEmpty()){

						// Register Device Notification
						RegisterDevice registerDevice = new RegisterDevice(SplashScreenActivty.this);
						registerDevice.execute();
					}
				}


			}else {
				// Cancelling before the background work starts means onPostExecute never runs, so
				// no navigation or dialog follows finish().
				cancel(true);
				finish();
			}
		}

		@Override
		protected Object doInBackground(Object[] params) {
			String isUpdated = Helpers.manager().getParam("isUpdated");
			// An empty isUpdated value triggers a one-time reset. The flag is saved after the
			// application data is cleared, so the clear cannot wipe it and later launches skip
			// this block. Blanking the article count sends onPostExecute to the article-fetch
			// branch when the device is online.
			if ( isUpdated.isEmpty() ) {
				HelperApplinova.manager().clearApplicationData();
				Helpers.manager().saveParam("isUpdated","isUpdated");
				Helpers.manager().saveParam(ParamsTag.manager().getIsTutorialRunned(),"");
				Helpers.manager().saveParam(ParamsTag.manager().getNbArticles(), "");
			}

			HelperApplinova.manager().deleteReordsIfTheyExeed();
			// Get App Version from web
			if (Helpers.manager().isOnline()) {
				HelperApplinova.manager().getAppWebVersionState();

                // Download ad images
                try {
                    final  String adsUrl = HelperLinks.manager().getAdsUrl();
                    String adsResponseStr = HttpRequest.manager().get(adsUrl);
                    // Only a non-empty response is saved as the ads-response param; the parse
                    // below runs either way.
                    if (! adsResponseStr.isEmpty() ){
                        // Save AdsResponse
                        Helpers.manager().saveParam(ParamsTag.manager().getAdsResponse(),adsResponseStr);
                    }
                    Gson gson = new Gson();
                    AdsResponse response = gson.fromJson(adsResponseStr, AdsResponse.class);
                    // Each campaign has five image slots. Each image is downloaded from base_url
                    // plus its relative path, and a non-null local path is saved under the slot's
                    // enum name plus the campaign name: a campaign named "Spring" stores its
                    // splash image under "ImageSplashSpring". A failed download leaves that key
                    // untouched.
                    for (Campaign campagne: response.getCampaigns()) {
                        String filePath = Helpers.manager().downloadFile(getString(R.string.base_url) + campagne.getImageSplash());
                        if ( filePath != null){
                            Helpers.manager().saveParam(Campaign.KindAds.ImageSplash.name()+ campagne.getName(), filePath);
                        }

                        filePath = Helpers.manager().downloadFile(getString(R.string.base_url) + campagne.getImageTop());
                        if ( filePath != null){
                            Helpers.manager().saveParam(Campaign.KindAds.ImageTop.name()+ campagne.getName(), filePath);
                        }

                        filePath = Helpers.manager().downloadFile(getString(R.string.base_url) + campagne.getImageBottom());
                        if ( filePath != null){
                            Helpers.manager().saveParam(Campaign.KindAds.ImageBottom.name()+ campagne.getName(), filePath);
                        }

                        filePath = Helpers.manager().downloadFile(getString(R.string.base_url) + campagne.getImageOther());
                        if ( filePath != null){
                            Helpers.manager().saveParam(Campaign.KindAds.ImageOther.name()+ campagne.getName(), filePath);
                        }

                        filePath = Helpers.manager().downloadFile(getString(R.string.base_url) + campagne.getOfflineImage());
                        if ( filePath != null){
                            Helpers.manager().saveParam(Campaign.KindAds.OfflineImage.name() + campagne.getName(), filePath);
                        }
                    }

                } catch (Exception e) {
                    // Any failure while downloading, parsing or saving is only logged, so
                    // doInBackground still returns and onPostExecute runs.
                    Log.e(getPackageName(), e.getMessage());
                }
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			try{
				String webVersionState = Helpers.manager().getParam(ParamsTag.manager().getWebVersionState());
				// The version check runs first; an invalid version shows a dialog and returns
				// before any article handling or navigation.
				if (!HelperApplinova.manager().isValideVersion(webVersionState)){
					// The state is split on ';', and a non-empty second field replaces the default
					// text: "a;Please update" shows "Please update", while "a" or "a;" keeps
					// text_version_content_message.
					String [] data = webVersionState.split(";");
					String message = getString(R.string.text_version_content_message);
					if (data.length > 1){
						if (data[1] != null && !data[1].isEmpty()){
							message = data[1];
						}
					}


					// Show Dialog Version Expired
					HelperDialog.manager().messageBoxDialog(
							getString(R.string.text_version_title_message),
							message,
							HelperDialog.KindMessageBox.UpdateExit);
					return;
				}
			}catch (Exception e){
				// An exception during the version check is logged, and startup continues to the
				// article check below.
				Log.e(getPackageName(), e.getMessage());
			}
			String nbArticles = Helpers.manager().getParam(ParamsTag.manager().getNbArticles());
			// The device is online and the article count is "0" or empty, so RssParserTask fetches
			// articles. Otherwise, any non-empty count other than "0" opens the next screen even
			// when offline. An offline device with no articles gets an exit dialog.
			if ( (Helpers.manager().isOnline()  && nbArticles.equalsIgnoreCase("0") )
					|| (Helpers.manager().isOnline()  && nbArticles.isEmpty())){

				task = new RssParserTask(SplashScreenActivty.this);
				task.execute();

			}else if(!nbArticles.equalsIgnoreCase("0") && ! nbArticles.isEmpty()){

				// The Handler is created on the UI thread here, so navigation runs on the main
				// looper about 2000 ms later, with the spinner still shown.
				new Handler().postDelayed(() -> {
					// Phones see the tutorial until it has been run; tablets always go to the ad
					// splash page.
					if(!Helpers.manager().isTablet()){
						if (HelperApplinova.manager().isTutorialRunned()){
							HelperNavigation.manager().startActivity(SplashScreenPubPage.class);
						}else{
							HelperNavigation.manager().startActivity(TutotialActivity.class);
						}
					}else{
						HelperNavigation.manager().startActivity(SplashScreenPubPage.class);
					}
				}, 2000);
			}else {
				HelperDialog.manager().messageBoxDialog(
						getString(R.string.app_name),
						getString(R.string.error_message_internet_connection),
						HelperDialog.KindMessageBox.Exit);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Helpers is initialised before execute() at the end of onCreate, because execute runs
		// onPreExecute synchronously on this thread, and onPreExecute calls Helpers.manager()
		// right away.
		Helpers.manager().init(SplashScreenActivty.this);
		Helpers.manager().lockOrientation();
		setContentView(R.layout.layout_activity_splashscreen);
		ImageView pProgress = (ImageView) findViewById(R.id.pProgress);
		AnimationDrawable spinner =
				(AnimationDrawable) pProgress.getBackground();
		spinner.start();
		taskDownloadData.execute();
	}

	@Override
	public void onBackPressed() {
		// cancel(true) also interrupts the background thread if it is running. task stays null
		// until the RSS fetch begins, hence the null check.
		taskDownloadData.cancel(true);
		if(task != null){
			task.cancel(true);
		}
		super.onBackPressed();
	}
}
