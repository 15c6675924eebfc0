/*
 * Sets up a menu screen whose buttons open Play Store pages, show the MobileCore offer wall, or
 * open a web app wall. onCreate initialises MobileCore first, ahead of the slider, stickee and
 * offer wall calls, then routes all five buttons to this activity's single onClick. The exit
 * button and Back both close the activity only from the offer wall's confirmation callback.
 */
package com.galviro.go.locker.xperia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

public class AppLauncher extends Activity implements View.OnClickListener
{
	public static final boolean DEBUG_MODE = false;
	private static final String MOBILE_CORE_DEVELOPER_HASH = "YOUR_MOBILECORE_DEVELOPER_HASH";
	
	public void onClick(View v)
	{
		if (v.getId() == R.id.find_themes)
		{
			Intent it = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
			// Naming the Play Store activity skips the app chooser; if that app is missing,
			// startActivity throws ActivityNotFoundException.
			it.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
			startActivity(it);
		}

		if (v.getId() == R.id.mrate)
		{
			Intent it = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id=com.galviro.go.locker.xperia"));
			it.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
			startActivity(it);
		}
		if (v.getId() == R.id.exit)
		{
			// The cast holds because Button extends TextView; the black text marks the tap before
			// the wall appears.
			TextView exitButton = (TextView) v;
			exitButton.setTextColor(Color.BLACK);
			MobileCore.showOfferWall(this, new CallbackResponse()
			{
				public void onConfirmation(TYPE response)
				{
					// The activity stays open until the offer wall reports a confirmation.
					finish();
				}
			});
		}
		if (v.getId() == R.id.more_apps)
		{
			// With a null callback, nothing closes the activity after this wall.
			MobileCore.showOfferWall(this, null);
		}
		if (v.getId() == R.id.ld_apps)
		{

			Intent intent = new Intent();
			// NEW_TASK opens the viewer in its own task, apart from this activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID");
			intent.setData(content_url);
			startActivity(intent);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobileCore.init(this, MOBILE_CORE_DEVELOPER_HASH, MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.ALL_UNITS);

		
		// The slider sets the content view from R.layout.menu, so the findViewById calls below
		// resolve only after this line.
		MobileCore.getSlider().setContentViewWithSlider(this,R.layout.menu,R.raw.slider_1);
		

		MobileCore.showStickee(this);
		
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID");
		intent.setData(content_url);
		// This runs on every creation, so the web app wall reopens whenever the activity is
		// recreated.
		startActivity(intent);

		Button moreAppsButton = (Button) this.findViewById(R.id.more_apps);
		Button exitButton = (Button) this.findViewById(R.id.exit);
		Button findThemesButton = (Button) this.findViewById(R.id.find_themes);
		Button rateButton = (Button) this.findViewById(R.id.mrate);
		Button appWallButton = (Button) this.findViewById(R.id.ld_apps);
		
		moreAppsButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		findThemesButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		appWallButton.setOnClickListener(this);
		
	}

	@Override
	public void onBackPressed() {
		  
        // super.onBackPressed is not called, so Back leaves only through this callback.
        MobileCore.showOfferWall(this, new CallbackResponse() {
                public void onConfirmation(TYPE response) {
                	finish();
                }});

	}
	

	public void launchMain() {
		
	}

	/**
	 * 消息处理
	 */

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			int repeatCount = event.getRepeatCount();

		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onDestroy() {
		super.onDestroy();

	}

	protected void onPause() {
		super.onPause();

	}

	protected void onResume() {
		super.onResume();

	}
}
