// Stand-in for the host application's API, without a renderer.
package com.belteza.api;

import gov.nasa.worldwind.layers.LayerList;

import java.awt.Image;

import javax.swing.ImageIcon;

public class Api
{
	private static LayerList layers = new LayerList();

	public static ImageIcon resizeIcon(ImageIcon icon, int size)
	{
		return new ImageIcon(icon.getImage().getScaledInstance(size, size, Image.SCALE_SMOOTH));
	}

	public static LayerList getLayers()
	{
		return layers;
	}
}
