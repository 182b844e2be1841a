// Stand-in for the host application's start: an OSGi framework starts and stops the plug-in.
package com.belteza.api;

import com.belteza.api.data.DataObjectHandlerInterface;
import com.belteza.wms.Activator;

import java.util.HashMap;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

public class Host
{
	public static void main(String[] args) throws Exception
	{
		BundleContext context = startFramework();
		Activator activator = new Activator();
		activator.start(context);
		System.out.println("WMS tool registered: " + (context.getServiceReference(DataObjectHandlerInterface.class.getName()) != null));
		activator.stop(context);
		context.getBundle().stop();
	}

	public static BundleContext startFramework() throws Exception
	{
		HashMap<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, "target/felix-cache");
		// Leaves no resolver threads behind.
		config.put("felix.resolver.parallelism", "1");
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Felix framework = new Felix(config);
		framework.start();
		return framework.getBundleContext();
	}
}
