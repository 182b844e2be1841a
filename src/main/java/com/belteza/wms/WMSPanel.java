/*
 * Lists a WMS server's named layers as check boxes and puts each checked layer on the globe's
 * shared layer list from Api. The constructor reads and parses the capabilities on a thread of its
 * own, and showLayers then builds the boxes on the event thread. Each checked layer also goes into
 * this panel's own list, which enableLayers, setElevations and clearLayers work on. The last
 * enabled state and altitudes are kept in fields, so a layer checked later gets them too.
 */
package com.belteza.wms;

import com.belteza.api.Api;

import gov.nasa.worldwind.avlist.AVKey;
import gov.nasa.worldwind.avlist.AVListImpl;
import gov.nasa.worldwind.layers.Layer;
import gov.nasa.worldwind.layers.LayerList;
import gov.nasa.worldwind.ogc.wms.WMSCapabilities;
import gov.nasa.worldwind.ogc.wms.WMSLayerCapabilities;
import gov.nasa.worldwind.wms.WMSTiledImageLayer;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class WMSPanel extends JPanel
{
	/**
	 * Only the layers checked in this panel, kept apart from the globe's list; unchecking a box
	 * takes its layer off both.
	 */
	private LayerList layers = new LayerList();
	
	/**
	 * Active altitude range for every layer here; the defaults leave all altitudes active until
	 * setElevations narrows them.
	 */
	private double minElevation = -Double.MAX_VALUE, maxElevation = Double.MAX_VALUE;
	
	private boolean layersEnabled = true;
	
	public WMSPanel(final String server, Dimension size)
	{
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setPreferredSize(size);
		// Reads the capabilities on a thread of its own: an unreachable server blocks nothing, and
		// any error, a malformed URL's too, shows in the panel.
		new Thread()
		{
			public void run()
			{
				try
				{
					showLayers(WMSCapabilities.retrieve(new URI(server)).parse());
				}
				catch (final Exception e)
				{
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							add(new JLabel(e.toString()));
							revalidate();
						}
					});
				}
			}
		}.start();
	}
	
	private void showLayers(final WMSCapabilities caps)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// One check box for each named layer; checking it puts the layer on the globe.
				for (final WMSLayerCapabilities layerCaps : caps.getNamedLayers())
				{
					final JCheckBox box = new JCheckBox(layerCaps.getTitle());
					box.addActionListener(new ActionListener()
					{
						// The layer made by this box's latest check; each check builds a new
						// layer, and unchecking removes this one.
						private Layer layer;
						
						public void actionPerformed(ActionEvent event)
						{
							if (box.isSelected())
							{
								AVListImpl params = new AVListImpl();
								params.setValue(AVKey.LAYER_NAMES, layerCaps.getName());
								layer = new WMSTiledImageLayer(caps, params);
								layers.add(layer);
								// The loops in enableLayers and setElevations reached only the
								// layers listed at the time, so the new layer gets the kept
								// settings here, before it goes on the globe.
								enableLayers(layersEnabled);
								setElevations(minElevation, maxElevation);
								Api.getLayers().add(layer);
							}
							else
							{
								layers.remove(layer);
								Api.getLayers().remove(layer);
							}
						}
					});
					add(box);
				}
				revalidate();
			}
		});
	}
	
	public void clearLayers()
	{
		// Takes this panel's layers off the globe only; they stay in the panel's list and their
		// boxes stay checked.
		Api.getLayers().removeAll(layers);
	}
	
	public void enableLayers(boolean enabled)
	{
		layersEnabled = enabled;
		for (Layer layer : layers)
			layer.setEnabled(enabled);
	}
	
	public void setElevations(double min, double max)
	{
		minElevation = min;
		maxElevation = max;
		for (Layer layer : layers)
		{
			layer.setMinActiveAltitude(min);
			layer.setMaxActiveAltitude(max);
		}
	}
}
