// Stand-in for l2fprod's bean info: the properties added, named by the bean class's bundle "RB".
package com.l2fprod.common.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class BaseBeanInfo extends SimpleBeanInfo
{
	private Class<?> type;

	private List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();

	public BaseBeanInfo(Class<?> type)
	{
		this.type = type;
	}

	public ExtendedPropertyDescriptor addProperty(String name)
	{
		try
		{
			ExtendedPropertyDescriptor property = new ExtendedPropertyDescriptor(name, type);
			property.setDisplayName(ResourceBundle.getBundle(type.getName() + "RB", Locale.getDefault(), type.getClassLoader()).getString(name));
			properties.add(property);
			return property;
		}
		catch (IntrospectionException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		return properties.toArray(new PropertyDescriptor[0]);
	}

	public static class ExtendedPropertyDescriptor extends PropertyDescriptor
	{
		public ExtendedPropertyDescriptor(String name, Class<?> type) throws IntrospectionException
		{
			super(name, type);
		}

		// This sheet has no categories.
		public ExtendedPropertyDescriptor setCategory(String category)
		{
			// The category is dropped here, unlike l2fprod's descriptor, which keeps it for
			// getCategory.
			return this;
		}
	}
}
