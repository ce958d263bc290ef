// Stand-in of the host's runtime IPluginDescriptor: where a plug-in is installed.
package org.eclipse.core.runtime;

public interface IPluginDescriptor {
	java.net.URL getInstallURL();
}
