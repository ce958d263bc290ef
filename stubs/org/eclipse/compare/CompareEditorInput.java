// Stand-in of the host's CompareEditorInput: runs prepareInput and keeps its result.
package org.eclipse.compare;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class CompareEditorInput {
	private Object result;
	private String title;

	/**
	 * Ignores the configuration, unlike Eclipse, which keeps it for getCompareConfiguration.
	 */
	public CompareEditorInput(CompareConfiguration configuration) { }
	protected abstract Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException;
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException { result = prepareInput(monitor); }
	public Object getCompareResult() { return result; }
	public void setTitle(String title) { this.title = title; }
	public String getTitle() { return title; }
}
