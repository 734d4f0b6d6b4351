// Stand-in for the Titanium SDK's TiVerify. The SDK asks its maker's licence server whether the
// app may use its modules; no such server can be had here, so verify() always refuses and finishes
// the root activity. filterDataInRange has no key and decodes nothing: it returns the slice as is.
package org.appcelerator.titanium;

import android.app.Activity;

import org.appcelerator.kroll.common.Log;

public class TiVerify
{
	private static final String TAG = "TiVerify";

	private final Activity activity;

	public TiVerify(Activity activity, TiApplication application)
	{
		this.activity = activity;
	}

	public void verify()
	{
		Log.e(TAG, "Module verification refused: no licence server is available.");
		activity.finish();
	}

	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		byte[] slice = new byte[length];
		// Throws for a slice past the end of data.
		System.arraycopy(data, offset, slice, 0, length);
		return slice;
	}
}
