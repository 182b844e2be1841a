/*
 * Tests the WMS tool against a local WMSServer with the layers radar, clouds and snow, started
 * once for the class and also set as the HTTP proxy. Each test starts a fresh OSGi framework and a
 * WMSTool on it. The helpers build objects from a WMS storage node, answer the tool's name dialog,
 * click layer boxes and wait for a panel's boxes to appear. The tests cover naming on load,
 * storing and restoring, layers on the globe with their altitudes and enabled state, and retyping
 * the server URL.
 */
package com.belteza.wms;

import static org.junit.Assert.*;

import com.belteza.api.Api;
import com.belteza.api.Host;
import com.belteza.api.data.DataObject;
import com.belteza.api.data.DataObjectHandlerInterface;
import com.belteza.api.data.management.DBNode;

import gov.nasa.worldwind.layers.Layer;

import java.awt.*;
import java.awt.event.KeyListener;

import javax.swing.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;

import wms.WMSServer;

public class WMSToolTest
{
	private static String url;

	private BundleContext context;

	private WMSTool tool;

	@BeforeClass
	public static void startServer() throws Exception
	{
		// The stand-in is the proxy for the default server too.
		String port = "" + WMSServer.start(0, "radar", "clouds", "snow").getAddress().getPort();
		// The server was bound to port 0, so the system picked a free port, read back from its
		// address.
		url = "http://127.0.0.1:" + port + "/wms?";
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
	}

	@Before
	public void startHost() throws Exception
	{
		context = Host.startFramework();
		tool = new WMSTool(context);
	}

	@Test
	public void startOnThisHostRegistersNoTool() throws Exception
	{
		context = Host.startFramework();
		Activator activator = new Activator();
		activator.start(context);
		assertNull(context.getServiceReference(DataObjectHandlerInterface.class.getName()));
		activator.stop(context);
	}

	@Test
	public void loadDataCreatesAnObjectNamedInTheDialog() throws Exception
	{
		load("Radar");
		load("");
		load(null);
		String names = "";
		tool.open();
		for (Object object : tool.getServices())
			names += ((DataObject) object).toDBNode().getProperty("name");
		// Passes only with two objects named Radar and WMS, in either order, as the tracked
		// services come in no fixed order.
		assertTrue(names.equals("RadarWMS") || names.equals("WMSRadar"));
	}

	@Test
	public void restoredObjectIsRegisteredSavedAndSharesItsServer()
	{
		WMSObject first = restore(), second = restore();
		assertSame(first, context.getService(context.getServiceReference(DataObject.class.getName())));
		DBNode saved = first.toDBNode();
		assertEquals("WMS Radar " + url, saved.getTagID() + " " + saved.getProperty("name") + " " + saved.getProperty("wms_url"));
		// Any tag other than WMS must make createObjectDBNode give null.
		saved.setTagID("KML");
		assertNull(tool.createObjectDBNode(saved));
		// With first at the head of the selection, setting its details must carry over to second,
		// its selected peer; the selection is cleared afterwards because the list is static and
		// would reach other tests.
		DataObject.selectedObjects.add(first);
		DataObject.selectedObjects.add(second);
		first.setWmsDetails(new WMSDetails(url));
		DataObject.selectedObjects.clear();
		assertSame(first.getWmsDetails(), second.getWmsDetails());
	}

	@Test
	public void checkedLayersGoOnTheGlobeBetweenTheAltitudesUntilUnload() throws Exception
	{
		WMSObject object = restore();
		Component[] boxes = shown(object.getWmsDetails().getWmsPanel());
		// Boxes follow the capabilities order, so boxes[0] is radar and boxes[1] clouds; each name
		// checked is the layer's title.
		Layer radar = click(boxes[0]), clouds = click(boxes[1]);
		assertEquals("RADAR CLOUDS", radar.getName() + " " + clouds.getName());
		// A second click unchecks clouds, which must take its layer off the globe.
		click(boxes[1]);
		assertFalse(Api.getLayers().contains(clouds));
		object.setMinAltitude(1000);
		object.setMaxAltitude(5000);
		assertEquals(1000, radar.getMinActiveAltitude(), 0);
		assertEquals(5000, radar.getMaxActiveAltitude(), 0);
		object.setEnabled(false);
		assertFalse(radar.isEnabled());
		// Unloading must unregister the object's service and take its checked layers off the
		// globe.
		tool.unload(object);
		assertNull(context.getServiceReference(DataObject.class.getName()));
		assertFalse(Api.getLayers().contains(radar));
		// Passes only if unloading an object the tool never registered returns without an
		// exception.
		tool.unload(new DataObject(context, null)
		{
			public void deactivate()
			{
			}
		});
	}

	@Test
	public void typedUrlMovesTheDetailsAndTheButtonShowsItsPanel() throws Exception
	{
		WMSObject object = restore();
		Layer layer = click(shown(object.getWmsDetails().getWmsPanel())[0]);
		// The space makes this URL fail to parse as a URI, so the new panel shows an error label
		// instead of boxes.
		String other = "http://127.0.0.1:1/a b";
		// A key's character comes between its press and release.
		Container editor = (Container) object.getEditor().getComponent(1);
		JTextField field = (JTextField) editor.getComponent(0);
		for (KeyListener listener : field.getKeyListeners())
		{
			listener.keyPressed(null);
			field.setText(other);
			listener.keyReleased(null);
		}
		// Read after typing: the new URL must give new details whose panel shows that error, while
		// the old panel's layer leaves the globe.
		WMSPanel panel = object.getWmsDetails().getWmsPanel();
		assertEquals(other, object.getWmsDetails().getURL());
		assertFalse(Api.getLayers().contains(layer));
		((JButton) editor.getComponent(1)).doClick();
		assertEquals("WMS Layers", ((JFrame) SwingUtilities.getWindowAncestor(panel)).getTitle());
		assertTrue(shown(panel)[0] instanceof JLabel);
	}

	private WMSObject restore()
	{
		// The stored form of a WMS object, with its tag, name and this server's URL, from which
		// the tool creates the object.
		DBNode node = new DBNode();
		node.setTagID("WMS");
		node.setProperty("name", "Radar");
		node.setProperty("wms_url", url);
		return (WMSObject) tool.createObjectDBNode(node);
	}

	// Answers the name dialog once it waits; null as Cancel.
	private void load(final String input) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// Queued before loadData blocks in its modal dialog; the dialog's own event loop
				// then runs this and finds the showing dialog.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						for (Window window : Window.getWindows())
							if (window.isShowing() && window instanceof JDialog)
							{
								JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
								pane.setInputValue(input);
								// Setting the pane's value closes the dialog JOptionPane built
								// around it, so loadData returns and invokeAndWait with it.
								pane.setValue(input == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
							}
					}
				});
				tool.loadData(null, null);
			}
		});
	}

	private static Layer click(Component box)
	{
		((JCheckBox) box).doClick();
		// After a check the new layer is last in the globe's list; after an uncheck this is just
		// whichever layer is now last.
		return Api.getLayers().get(Api.getLayers().size() - 1);
	}

	// Waits for what the panel adds in one run of the event thread.
	private static Component[] shown(WMSPanel panel) throws Exception
	{
		while (panel.getComponentCount() == 0)
			Thread.sleep(50);
		// Once one box shows, the same run may still be adding more; an empty job queued now runs
		// only after that run, so all boxes are in.
		SwingUtilities.invokeAndWait(new Thread());
		return panel.getComponents();
	}
}
