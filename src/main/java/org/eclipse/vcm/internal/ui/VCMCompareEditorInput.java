package org.eclipse.vcm.internal.ui;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Compare input of two nodes: a local resource or an edition on the left,
 * an edition on the right.
 */
public class VCMCompareEditorInput extends CompareEditorInput {

	private ITypedElement left;
	private ITypedElement right;

	public VCMCompareEditorInput(ITypedElement left, ITypedElement right) {
		super(new CompareConfiguration());
		this.left = left;
		this.right = right;
		// The labels are computed at construction. Each side must be a ResourceEditionNode or a
		// VCMResourceNode, or getLabel's cast throws.
		setTitle(WorkbenchVCMPlugin.getResourceString("VCMCompareEditorInput.title", new Object[] {getLabel(left), getLabel(right)})); //$NON-NLS-1$
	}
	/**
	 * Answers the label of a node: an edition's name and version, or a local
	 * resource's path.
	 */
	private String getLabel(ITypedElement node) {
		if (node instanceof ResourceEditionNode)
			return new WorkbenchLabelProvider().getText(((ResourceEditionNode)node).getEdition());
		return ((VCMResourceNode)node).getResource().getFullPath().toString();
	}
	/**
	 * Answers the differences of the two sides, or null when they are the same.
	 */
	protected Object prepareInput(IProgressMonitor monitor) {
		// This is a two-way compare with no ancestor; the monitor is passed through. A null result
		// means the sides do not differ.
		return new Differencer().findDifferences(false, monitor, null, null, left, right);
	}
}
