/*
 * Gives repositories, team streams and resource editions one shared workbench adapter that labels
 * them: a repository by its location, a stream by its name, anything else as an edition "name
 * version", such as "a.txt v1". Only repositories and streams get an image, and no element has
 * children or a parent, so viewers show them as a flat list.
 */
package org.eclipse.vcm.internal.ui.model;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.vcm.internal.core.base.IRepository;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.core.base.ITeamStream;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

/**
 * Adapts repositories, team streams and resource editions to the workbench
 * adapter that labels them in the viewers.
 */
public class VCMAdapterFactory implements IAdapterFactory {

	private IWorkbenchAdapter modelAdapter = new IWorkbenchAdapter() {
		public Object[] getChildren(Object o) {
			return new Object[0];
		}
		public ImageDescriptor getImageDescriptor(Object o) {
			if (o instanceof IRepository)
				return WorkbenchVCMPlugin.getDefault().getImageDescriptor("obj16/repository_rep.gif"); //$NON-NLS-1$
			if (o instanceof ITeamStream)
				return WorkbenchVCMPlugin.getDefault().getImageDescriptor("obj16/teamstrm_rep.gif"); //$NON-NLS-1$
			return null;
		}
		public String getLabel(Object o) {
			if (o instanceof IRepository)
				return ((IRepository)o).getRepositoryLocation().getLocation();
			if (o instanceof ITeamStream)
				return ((ITeamStream)o).getName();
			// Any object that is neither repository nor stream is cast to an edition, so other
			// types throw ClassCastException here.
			IResourceEdition edition = (IResourceEdition)o;
			return edition.getName() + " " + edition.getVersionName(); //$NON-NLS-1$
		}
		public Object getParent(Object o) {
			return null;
		}
	};

	/**
	 * @see IAdapterFactory#getAdapter(Object, Class)
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		// Every other adapter type gets null.
		if (adapterType == IWorkbenchAdapter.class)
			return modelAdapter;
		return null;
	}
	/**
	 * @see IAdapterFactory#getAdapterList()
	 */
	public Class[] getAdapterList() {
		return new Class[] {IWorkbenchAdapter.class};
	}
}
