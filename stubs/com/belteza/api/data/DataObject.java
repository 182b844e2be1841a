// Stand-in for the host application's data object, without its history and views.
package com.belteza.api.data;

import com.belteza.api.data.management.DBNode;
import com.l2fprod.common.beans.BaseBeanInfo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.osgi.framework.BundleContext;

public abstract class DataObject
{
	// The host's selection, the edited object first.
	public static List<DataObject> selectedObjects = new ArrayList<DataObject>();

	protected boolean timeAware;

	protected double minAltitude, maxAltitude = Double.MAX_VALUE;

	protected JPanel sheet = new JPanel();

	private String name;

	public DataObject(BundleContext context, ImageIcon icon, boolean... options)
	{
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setMinAltitude(double altitude)
	{
		minAltitude = altitude;
	}

	public void setMaxAltitude(double altitude)
	{
		maxAltitude = altitude;
	}

	public void setEnabled(boolean enabled)
	{
	}

	public void enableHistoryTracking(boolean enabled)
	{
	}

	protected void historySnapshot()
	{
	}

	protected void firePropertyChanged()
	{
	}

	protected boolean getNotifySelectedPeers()
	{
		return !selectedObjects.isEmpty() && selectedObjects.get(0) == this;
	}

	public void populateBeanInfo(BaseBeanInfo info)
	{
	}

	public JPanel getEditor()
	{
		return sheet;
	}

	public DBNode toDBNode()
	{
		DBNode d = new DBNode();
		d.setProperty("name", name);
		return d;
	}

	public void fromDBNode(DBNode d)
	{
		name = d.getProperty("name");
	}

	public abstract void deactivate();
}
