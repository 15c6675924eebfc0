// Stand-in for the com.ironsource.mobilcore ad SDK, which can't be had here: only what AppLauncher
// calls. It shows no ads: the offer wall is a plain dialog, and the slider draws nothing.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.IOException;
import java.io.InputStream;

public final class MobileCore
{
	public enum LOG_TYPE
	{
		PRODUCTION
	}

	public enum AD_UNITS
	{
		ALL_UNITS
	}

	public static final class Slider
	{
		/** Makes layoutId the content view and opens the slider's configuration, which must exist. */
		public void setContentViewWithSlider(Activity activity, int layoutId, int sliderRawId)
		{
			activity.setContentView(layoutId);
			try (InputStream config = activity.getResources().openRawResource(sliderRawId))
			{
				config.read();
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}

	private static final Slider SLIDER = new Slider();

	public static void init(Activity activity, String developerHash, LOG_TYPE logType, AD_UNITS adUnits)
	{
	}

	public static Slider getSlider()
	{
		return SLIDER;
	}

	public static void showStickee(Activity activity)
	{
	}

	/** Shows the offer wall as a dialog; the callback, if any, hears when it is dismissed. */
	public static void showOfferWall(Activity activity, final CallbackResponse callback)
	{
		new AlertDialog.Builder(activity)
				.setTitle("Offer wall")
				.setPositiveButton("Close", null)
				.setOnDismissListener(new DialogInterface.OnDismissListener()
				{
					public void onDismiss(DialogInterface dialog)
					{
						if (callback != null)
						{
							callback.onConfirmation(CallbackResponse.TYPE.OFFERWALL_CLOSED);
						}
					}
				})
				.show();
	}
}
