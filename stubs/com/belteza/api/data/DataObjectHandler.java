// Stand-in for the host application's base of data handlers.
package com.belteza.api.data;

import gov.nasa.worldwind.geom.Vec4;

import java.io.File;
import java.util.HashMap;

import javax.swing.ImageIcon;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

public abstract class DataObjectHandler extends ServiceTracker implements DataObjectHandlerInterface
{
	protected String name, englishName;

	protected ImageIcon icon;

	protected HashMap<DataObject, ServiceRegistration> objects = new HashMap<DataObject, ServiceRegistration>();

	public DataObjectHandler(BundleContext context)
	{
		super(context, DataObject.class.getName(), null);
	}

	protected abstract void loadData(File[] files, Vec4 selectedPosition);

	public void unload(DataObject data)
	{
		objects.remove(data).unregister();
		data.deactivate();
	}
}
