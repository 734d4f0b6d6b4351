// Stand-in for the Titanium SDK's TiViewProxy: the properties a script sets on a view's proxy.
package org.appcelerator.titanium.proxy;

import java.util.HashMap;
import java.util.Map;

public class TiViewProxy
{
	private final Map<String, Object> properties = new HashMap<String, Object>();

	public Object getProperty(String name)
	{
		return properties.get(name);
	}

	public void setProperty(String name, Object value)
	{
		properties.put(name, value);
	}
}
