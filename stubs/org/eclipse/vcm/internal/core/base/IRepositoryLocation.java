// Stand-in of the core plug-in's repository location.
package org.eclipse.vcm.internal.core.base;

public interface IRepositoryLocation {
	String getType();
	String getLocation();
}
