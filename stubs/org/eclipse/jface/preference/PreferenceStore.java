// Stand-in of the host's PreferenceStore: values in memory; a value wins over the default.
package org.eclipse.jface.preference;

import java.util.Properties;

public class PreferenceStore implements IPreferenceStore {
	private Properties defaults = new Properties();
	private Properties values = new Properties(defaults);

	public void setDefault(String name, boolean value) { defaults.setProperty(name, String.valueOf(value)); }
	public void setDefault(String name, String value) { defaults.setProperty(name, value); }
	public boolean getBoolean(String name) { return "true".equals(values.getProperty(name)); }
	public void setValue(String name, boolean value) { values.setProperty(name, String.valueOf(value)); }
}
