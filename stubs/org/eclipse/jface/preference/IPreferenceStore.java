// Stand-in of the host's IPreferenceStore: named preferences with defaults.
package org.eclipse.jface.preference;

public interface IPreferenceStore {
	void setDefault(String name, boolean value);
	void setDefault(String name, String value);
	boolean getBoolean(String name);
	void setValue(String name, boolean value);
}
