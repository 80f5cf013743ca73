/*
 * Loads string tables and BeanInfo classes by name through reflection, checking that each resource
 * row has text and that two BeanInfos expose the expected property descriptors.
 */
package com.borland.jb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

import org.junit.Test;

/** H1: each StringBean's table and each BeanInfo's descriptors load from the resource tables. */
public class ResourcesAndBeanInfosTest {

	@Test
	public void stringBeansAndBeanInfosLoad() throws Exception {
		String[] beans = { "com.borland.datastore.cons.DataStoreStringBean", "com.borland.datastore.cons.DataStoreConnectionStringBean",
				"com.borland.datastore.cons.DataStorePumpStringBean", "com.borland.datastore.cons.DataStoreSyncStringBean",
				"com.borland.datastore.cons.TxManagerStringBean", "com.borland.datastore.jdbc.cons.DataStoreServerStringBean" };
		for (String bean : beans) {
			// Reads the public static field strings, hence get(null); a missing class or field
			// fails the test with an exception.
			String[][] strings = (String[][]) Class.forName(bean).getField("strings").get(null);
			// Only the second entry of each row is checked for null.
			for (String[] row : strings) assertNotNull(bean, row[1]);
		}

		BeanInfo split = (BeanInfo) Class.forName("com.borland.jbcl.control.SplitPanelBeanInfo").getDeclaredConstructor().newInstance();
		PropertyDescriptor[] pds = split.getPropertyDescriptors();
		// Nine descriptors in all: index 5 is the int property gap, index 6 has the FileNameEditor
		// as its editor.
		assertEquals(9, pds.length);
		assertEquals("gap", pds[5].getName());
		assertEquals(int.class, pds[5].getPropertyType());
		assertEquals("com.borland.jbcl.editors.FileNameEditor", pds[6].getPropertyEditorClass().getName());
		BeanInfo intl = (BeanInfo) Class.forName("com.borland.dbswing.IntlSwingSupportBeanInfo").getDeclaredConstructor().newInstance();
		assertEquals(java.util.Locale.class, intl.getPropertyDescriptors()[0].getPropertyType());
	}
}
