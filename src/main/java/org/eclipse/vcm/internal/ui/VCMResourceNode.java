package org.eclipse.vcm.internal.ui;

import java.io.InputStream;

import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.graphics.Image;

/**
 * Compare node of a local resource: a file gives its contents, a container
 * its members.
 */
public class VCMResourceNode implements ITypedElement, IStreamContentAccessor, IStructureComparator {

	private IResource resource;

	public VCMResourceNode(IResource resource) {
		this.resource = resource;
	}
	/**
	 * Answers the members of a container as nodes, or null for a file.
	 */
	public Object[] getChildren() {
		// Files are leaves. Containers list their members again on every call.
		if (resource.getType() == IResource.FILE)
			return null;
		try {
			IResource[] members = ((IContainer)resource).members();
			Object[] children = new Object[members.length];
			for (int i = 0; i < members.length; i++)
				children[i] = new VCMResourceNode(members[i]);
			return children;
		} catch (CoreException e) {
			// A failure is logged and treated as no members, so the compare goes on with this side
			// empty.
			WorkbenchVCMPlugin.log(e.getStatus());
			return new Object[0];
		}
	}
	public InputStream getContents() throws CoreException {
		// The cast holds only for files, which are the nodes that answer no children.
		return ((IFile)resource).getContents();
	}
	public Image getImage() {
		return null;
	}
	public String getName() {
		return resource.getName();
	}
	public IResource getResource() {
		return resource;
	}
	public String getType() {
		return getType(resource.getType(), resource.getFileExtension());
	}
	/**
	 * Answers the compare type of a resource of the given type and file
	 * extension: the extension of a file, the folder type of a container.
	 */
	static String getType(int type, String extension) {
		if (type != IResource.FILE)
			return ITypedElement.FOLDER_TYPE;
		return extension == null ? ITypedElement.UNKNOWN_TYPE : extension;
	}
}
