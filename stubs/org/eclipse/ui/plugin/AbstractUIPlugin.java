// Stand-in of the host's AbstractUIPlugin: a plug-in's descriptor, log, preferences and workbench.
package org.eclipse.ui.plugin;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.internal.Workbench;

public abstract class AbstractUIPlugin {
	private IPluginDescriptor descriptor;
	private IPreferenceStore preferences = new PreferenceStore();

	public AbstractUIPlugin(IPluginDescriptor descriptor) { this.descriptor = descriptor; }
	public IPluginDescriptor getDescriptor() { return descriptor; }

	/**
	 * Each call builds a log that prints to standard error, indenting nested statuses, instead of
	 * writing the platform log file.
	 */
	public ILog getLog() {
		return new ILog() {
			public void log(IStatus status) {
				write(status, "");
			}

			private void write(IStatus status, String indent) {
				String[] words = {"OK", "INFO", "WARNING", "", "ERROR", "", "", "", "CANCEL"};
				System.err.println(indent + words[status.getSeverity()] + " " + status.getPlugin() + ": " + status.getMessage());
				IStatus[] children = status.getChildren();
				for (int i = 0; i < children.length; i++)
					write(children[i], indent + "  ");
			}
		};
	}

	public IPreferenceStore getPreferenceStore() { return preferences; }
	public IWorkbench getWorkbench() { return Workbench.getDefault(); }
}
