/*
 * Pairs a WMS server URL with the WMSPanel built for it, and rebuilds the panel whenever a
 * different URL is set.
 */
package com.belteza.wms;

import java.awt.Dimension;

public class WMSDetails
{
	private String url;
	
	private WMSPanel wmsPanel;
	
	public WMSDetails(String url)
	{
		this.url = url;
		configureLayers();
	}

	public void setURL(String url)
	{
		// The stored URL must be non-null here; an equal URL skips the rebuild.
		if (!this.url.equals(url))
		{
			this.url = url;
			configureLayers();
		}
	}

	public String getURL()
	{
		return url;
	}

	public WMSPanel getWmsPanel()
	{
		return wmsPanel;
	}

	private void configureLayers()
	{
		try
		{	
			if (wmsPanel != null)
				wmsPanel.clearLayers();
			// Any exception is swallowed, so the panel may stay null, or stay the earlier one
			// already cleared above.
			wmsPanel = new WMSPanel(url, new Dimension(400, 400));		
		}
		catch(Exception e)
		{
		}
	}
	
	public String toString()
	{
		return url;
	}
}
