// Stand-in of the host's workbench page: a perspective and the views opened in it, once each.
package org.eclipse.ui.internal;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

class WorkbenchPage implements IWorkbenchPage {
	private final IWorkbenchWindow window;
	private IPerspectiveDescriptor perspective;
	private Map views = new LinkedHashMap();
	private Map controls = new LinkedHashMap();

	WorkbenchPage(IWorkbenchWindow window, IPerspectiveDescriptor perspective) {
		this.window = window;
		this.perspective = perspective;
	}

	public IPerspectiveDescriptor getPerspective() { return perspective; }
	public IWorkbenchWindow getWorkbenchWindow() { return window; }

	public IViewPart showView(String viewId) throws PartInitException {
		ViewPart view = (ViewPart) views.get(viewId);
		if (view != null)
			return view;
		try {
			// The view id is taken as a class name here, while the real workbench looks the id up
			// among registered view extensions.
			view = (ViewPart) Class.forName(viewId).getDeclaredConstructor().newInstance();
			view.init(new IWorkbenchPartSite() {
				public Shell getShell() {
					return window.getShell();
				}
			});
			Composite control = new Composite(window.getShell(), SWT.NONE);
			view.createPartControl(control);
			views.put(viewId, view);
			controls.put(viewId, control);
			return view;
		} catch (Exception e) {
			throw new PartInitException(new Status(IStatus.ERROR, WorkbenchPlugin.PI_WORKBENCH, 0, "Could not create view: " + viewId, e));
		}
	}

	void printViews() {
		for (Iterator it = controls.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			window.getShell().getDisplay().show((String) entry.getKey(), (Composite) entry.getValue());
		}
	}
}
