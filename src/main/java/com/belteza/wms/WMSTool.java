/*
 * Handler that creates WMSObjects, either interactively after asking for a name or from stored DB
 * nodes. It registers each one as a DataObject OSGi service and keeps the registration in the
 * inherited objects map. The constructor registers the handler itself as a
 * DataObjectHandlerInterface service, so it needs a live bundle context.
 */
package com.belteza.wms;

import com.belteza.api.Api;
import com.belteza.api.Language;
import com.belteza.api.data.DataObject;
import com.belteza.api.data.DataObjectHandler;
import com.belteza.api.data.DataObjectHandlerInterface;
import com.belteza.api.data.management.DBNode;
import com.belteza.api.ui.helpers.LayoutHelper;

import gov.nasa.worldwind.geom.Vec4;

import java.io.File;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.osgi.framework.BundleContext;

public class WMSTool extends DataObjectHandler
{	
	public WMSTool(BundleContext context)
	{
		super(context);
		name = Language.getTranslatedText(Activator.LANGUAGE_FILE_NAME, "wms");
		englishName = Language.getTranslatedText(Activator.LANGUAGE_FILE_NAME, "wms", Locale.ENGLISH);
		icon = new ImageIcon(WMSTool.class.getClassLoader().getResource("icons/wms.png"));
		context.registerService(DataObjectHandlerInterface.class.getName(), this, null);
	}
	
	protected void loadData(File[] files, Vec4 selectedPosition)
	{
		// The dialog offers the handler's translated name as the default value; the prompt and
		// title text come from the Api language file.
		String name = (String) JOptionPane.showInputDialog(LayoutHelper.getMainFrame(), Language.getTranslatedText("Api", "name") + ":\n", Language.getTranslatedText("Api", "create") + " " + this.name, JOptionPane.PLAIN_MESSAGE, Api.resizeIcon(icon, 32), null, this.name);
		// cancelled dialog aborts; an empty name falls back to the default
		if (name == null || name.isEmpty())
			if (name == null)
				return;
			else
				name = this.name;
		
		WMSObject object = new WMSObject(context, name);
		object.setEnabled(true);
		objects.put(object, context.registerService(DataObject.class.getName(), object, null));
		// History tracking is switched on only after the object is enabled and registered, in the
		// same order as in createObjectDBNode.
		object.enableHistoryTracking(true);
	}
	
	public DataObject createObjectDBNode(DBNode d)
	{
		// Matching uses contains, so any tag holding "WMS" as a substring is accepted; every other
		// node gives null.
		if (d.getTagID().contains(WMSObject.getXMLTag()))
		{
			// The object is first named with the handler's name, and fromDBNode then loads the
			// stored state, including the URL.
			WMSObject object = new WMSObject(context, name);
			object.fromDBNode(d);
			objects.put(object, context.registerService(DataObject.class.getName(), object, null));
			object.enableHistoryTracking(true);
			return object;
		}		
		return null;		
	}
	
	/**
	 * Objects of other types are ignored. Disabling after the parent unload also turns off the
	 * panel's layers through WMSObject.setEnabled.
	 */
	public void unload(DataObject data)
	{
		if (supports(data))
		{
			super.unload(data);
			data.setEnabled(false);
		}
	}
	
	public boolean supports(DataObject data)
	{
		return data instanceof WMSObject;
	}
}
