// Stand-in for the Titanium SDK's TiUIView: a proxy's view, shown through its outer view.
package org.appcelerator.titanium.view;

import android.view.View;

import org.appcelerator.titanium.proxy.TiViewProxy;

public class TiUIView
{
	protected TiViewProxy proxy;
	private View nativeView;

	public TiUIView(TiViewProxy proxy)
	{
		this.proxy = proxy;
	}

	public void setNativeView(View view)
	{
		nativeView = view;
	}

	public View getOuterView()
	{
		return nativeView;
	}
}
