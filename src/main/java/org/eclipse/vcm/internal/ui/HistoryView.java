package org.eclipse.vcm.internal.ui;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.vcm.internal.core.base.IVersionHistory;

/**
 * View that lists the versions of a resource history.
 */
public class HistoryView extends ViewPart {

	public static final String VIEW_ID = "org.eclipse.vcm.internal.ui.HistoryView"; //$NON-NLS-1$

	private TableViewer viewer;

/**
 * Shows the history view in the active page.
 * 
 * @return the view, or null when it cannot be shown
 */
public static HistoryView openInActivePerspective() {
	try {
		// A PartInitException is logged and null is answered, so callers must check for null.
		return (HistoryView)WorkbenchVCMPlugin.getActivePage().showView(VIEW_ID);
	} catch (PartInitException e) {
		WorkbenchVCMPlugin.log(e.getStatus());
		return null;
	}
}
/**
 * Creates the table of versions.
 */
public void createPartControl(Composite parent) {
	viewer = new TableViewer(new Table(parent, SWT.MULTI | SWT.FULL_SELECTION));
	// The input must be an IVersionHistory. Its versions become the rows, sorted by label.
	viewer.setContentProvider(new SimpleContentProvider() {
		public Object[] getElements(Object input) {
			return ((IVersionHistory)input).getVersions();
		}
	});
	viewer.setLabelProvider(new WorkbenchLabelProvider());
	viewer.setSorter(new RepositorySorter());
}
/**
 * Shows the versions of the given history.
 */
public void showHistory(IVersionHistory history) {
	// Valid only after createPartControl has made the viewer.
	viewer.setInput(history);
}
}
