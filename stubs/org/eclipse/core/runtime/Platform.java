// Stand-in of the host's runtime Platform: holds the one shared adapter manager.
package org.eclipse.core.runtime;

import java.util.ArrayList;
import java.util.Arrays;

public class Platform {
	private static final IAdapterManager adapterManager = new IAdapterManager() {
		private final ArrayList factories = new ArrayList(), adaptables = new ArrayList();

		public void registerAdapters(IAdapterFactory factory, Class adaptable) {
			factories.add(factory);
			adaptables.add(adaptable);
		}

		public Object getAdapter(Object adaptable, Class adapterType) {
			if (adapterType.isInstance(adaptable))
				return adaptable;
			// Factories are tried in registration order, unlike Eclipse, which tries the
			// adaptable's own class before its supertypes.
			for (int i = 0; i < factories.size(); i++) {
				IAdapterFactory factory = (IAdapterFactory) factories.get(i);
				// isInstance covers every superclass and every interface, transitively.
				if (((Class) adaptables.get(i)).isInstance(adaptable) && Arrays.asList(factory.getAdapterList()).contains(adapterType)) {
					Object adapter = factory.getAdapter(adaptable, adapterType);
					if (adapter != null)
						return adapter;
				}
			}
			return null;
		}
	};

	public static IAdapterManager getAdapterManager() {
		return adapterManager;
	}
}
