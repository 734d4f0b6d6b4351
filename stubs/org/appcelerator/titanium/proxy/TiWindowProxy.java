// Stand-in for the Titanium SDK's TiWindowProxy: a window whose view is a plain Android view made
// once in the activity it was given.
package org.appcelerator.titanium.proxy;

import android.app.Activity;
import android.view.View;

import org.appcelerator.titanium.view.TiUIView;

public class TiWindowProxy extends TiViewProxy
{
	private Activity activity;
	private TiViewProxy parent;
	private TiUIView view;

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public Activity getActivity()
	{
		return activity;
	}

	public void setParent(TiViewProxy parent)
	{
		this.parent = parent;
	}

	public TiViewProxy getParent()
	{
		return parent;
	}

	public TiUIView getOrCreateView()
	{
		if (view == null) {
			view = new TiUIView(this);
			view.setNativeView(new View(activity));
		}
		return view;
	}
}
