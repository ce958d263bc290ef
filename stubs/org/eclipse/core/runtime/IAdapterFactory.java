// Stand-in of the host's runtime IAdapterFactory: makes adapters for registered types.
package org.eclipse.core.runtime;

public interface IAdapterFactory {
	Object getAdapter(Object adaptableObject, Class adapterType);
	Class[] getAdapterList();
}
