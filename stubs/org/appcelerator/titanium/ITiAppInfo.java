// Stand-in for the Titanium SDK's ITiAppInfo: only the members this app calls.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getDeployType();
}
