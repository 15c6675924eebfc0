// Stand-in for the com.ironsource.mobilcore ad SDK, which can't be had here: only what AppLauncher calls.
package com.ironsource.mobilcore;

public interface CallbackResponse
{
	enum TYPE
	{
		OFFERWALL_CLOSED
	}

	void onConfirmation(TYPE response);
}
