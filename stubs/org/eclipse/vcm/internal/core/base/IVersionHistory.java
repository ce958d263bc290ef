// Stand-in of the core plug-in's version history.
package org.eclipse.vcm.internal.core.base;

public interface IVersionHistory {
	IResourceEdition[] getVersions();
}
