// Stand-in of the host's runtime IAdapterManager: finds adapters through registered factories.
package org.eclipse.core.runtime;

public interface IAdapterManager {
	void registerAdapters(IAdapterFactory factory, Class adaptable);
	Object getAdapter(Object adaptable, Class adapterType);
}
