/*
 * Data object for a WMS layer. It wraps a WMSDetails, shows it on the property sheet through
 * URLEditor, and persists its URL under the "wms_url" property. Altitude, enable and deactivate
 * changes are forwarded to the details' panel. Each object starts from a fixed default server URL,
 * which fromDBNode then replaces with the stored one.
 */
package com.belteza.wms;

import com.l2fprod.common.beans.BaseBeanInfo;
import com.l2fprod.common.demo.BeanBinder;
import com.belteza.api.Language;
import com.belteza.api.data.DataObject;
import com.belteza.api.data.management.DBNode;

import gov.nasa.worldwind.geom.Position;
import gov.nasa.worldwind.render.UserFacingIcon;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.osgi.framework.BundleContext;

public class WMSObject extends DataObject
{
	private WMSDetails wmsDetails;
		
	public WMSObject(BundleContext context, String name)
	{
		super(context, new ImageIcon(WMSObject.class.getClassLoader().getResource("icons/wms.png")), false, true, false, false);
		timeAware = false;
		wmsDetails = new WMSDetails("http://mesonet.agron.iastate.edu/cgi-bin/wms/nexrad/n0r.cgi?");
		setName(name);
		new BeanBinder(this, sheet, new WMSBeanInfo());
	}
	
	public static String getXMLTag()
	{
		return "WMS";
	}
	
	public Position getLocationAsPosition()
	{
		return null;
	}
	
	public void setWmsDetails(WMSDetails wmsDetails)
	{
		// The snapshot is taken before the field changes, so history keeps the prior details.
		// Selected peers receive the same instance, and this object skips itself in the loop.
		historySnapshot();
		this.wmsDetails = wmsDetails;
		if (getNotifySelectedPeers())
			for(DataObject object : selectedObjects)
				if (!object.equals(this) && object instanceof WMSObject)
					((WMSObject) object).setWmsDetails(wmsDetails);
		firePropertyChanged();
	}
	
	public WMSDetails getWmsDetails()
	{
		return wmsDetails;
	}
		
	public void setMinAltitude(double altitude)
	{
		super.setMinAltitude(altitude);
		// Both bounds are passed after the update, so the panel gets the current min and max pair
		// rather than only the changed one.
		wmsDetails.getWmsPanel().setElevations(minAltitude, maxAltitude);
	}
		
	public void setMaxAltitude(double altitude)
	{
		super.setMaxAltitude(altitude);
		wmsDetails.getWmsPanel().setElevations(minAltitude, maxAltitude);
	}
	
	public UserFacingIcon getDisplayIcon()
	{
		return null;
	}
	
	public JPanel getEditor()
	{		
		return super.getEditor();
	}
	
	public DBNode toDBNode()
	{
		DBNode d = super.toDBNode();
		d.setTagID(getXMLTag());
		// This key must match the one read in fromDBNode, or saved URLs won't reload.
		d.setProperty("wms_url", wmsDetails.getURL());		
		return d;
	}
	
	public void fromDBNode(DBNode d)
	{
		super.fromDBNode(d);		
		// setURL rebuilds the panel only if the stored URL differs from the current one.
		wmsDetails.setURL(d.getProperty("wms_url"));
	}

	public void deactivate()
	{
		wmsDetails.getWmsPanel().clearLayers();
	}
	
	public void setEnabled(boolean enableObject)
	{
		super.setEnabled(enableObject);
		wmsDetails.getWmsPanel().enableLayers(enableObject);
	}
	
	public void goTo()
	{
		
	}
	
	public class WMSBeanInfo extends BaseBeanInfo
	{
		 public WMSBeanInfo()
		 {
		  super(WMSObject.class);
		  WMSObject.this.populateBeanInfo(this);
		  // The category text comes from the WMS language file. WMSObjectRB supplies a matching
		  // wmsDetails entry for the property's label.
		  addProperty("wmsDetails").setCategory(Language.getTranslatedText(Activator.LANGUAGE_FILE_NAME, "advanced")).setPropertyEditorClass(URLEditor.class);
		 }
		} 
}
