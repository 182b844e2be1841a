/*
 * Bundle lifecycle hook that builds and opens the WMS handler only when SystemSettings reports a
 * professional setup, and closes it on stop if one was created.
 */
package com.belteza.wms;

import com.belteza.api.SystemSettings;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator
{

	public static final String LANGUAGE_FILE_NAME = "WMS";
	
	private WMSTool wmsTool;
	
	public Activator()
	{		
	}

	public void start(BundleContext context) throws Exception
	{
		if (SystemSettings.isProfessional())
		{
			wmsTool = new WMSTool(context);
			wmsTool.open();
		}
	}
	
	public void stop(BundleContext context) throws Exception
	{
		if (wmsTool != null)
			wmsTool.close();
	}
}
