// Stand-in of the core plug-in's provider.
package org.eclipse.vcm.internal.core.base;

public interface IVCMProvider {
	ISharingManager getSharingManager();
	IRepository[] getKnownRepositories();
}
