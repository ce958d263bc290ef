// Stand-in of the host's runtime IAdaptable: an object that answers adapters.
package org.eclipse.core.runtime;

public interface IAdaptable {
	Object getAdapter(Class adapter);
}
