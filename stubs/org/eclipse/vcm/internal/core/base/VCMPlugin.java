// Stand-in of the core plug-in's entry point: it holds the one provider.
package org.eclipse.vcm.internal.core.base;

public class VCMPlugin {
	private static IVCMProvider provider;

	public static IVCMProvider getProvider() {
		return provider;
	}

	public static void setProvider(IVCMProvider newProvider) {
		provider = newProvider;
	}
}
