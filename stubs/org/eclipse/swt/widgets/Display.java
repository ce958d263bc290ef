// Stand-in of the host's SWT Display: a text screen that prints shells and reads the user's lines.
// Widgets belong to the thread that made the display; other threads reach it through syncExec.
package org.eclipse.swt.widgets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * Unlike SWT, getCurrent answers the last display made on any thread, getDefault never creates
 * one, and syncExec rethrows a failure as a RuntimeException.
 */
public class Display {
	private static Display current;
	private BufferedReader input;
	private PrintStream output;
	private Thread thread = Thread.currentThread();
	private BlockingQueue pending = new LinkedBlockingQueue();

	public Display(Reader input, PrintStream output) {
		this.input = new BufferedReader(input);
		this.output = output;
		current = this;
	}

	public static Display getCurrent() { return current; }
	public static Display getDefault() { return current; }

	public void syncExec(Runnable runnable) {
		if (Thread.currentThread() == thread) {
			runnable.run();
			return;
		}
		FutureTask task = new FutureTask(runnable, null);
		pending.add(task);
		try {
			task.get();
		} catch (Exception e) {
			throw new RuntimeException(e.getCause());
		}
	}

	/** Runs what other threads hand to syncExec until the given thread ends. */
	public void runUntilDone(Thread worker) {
		while (worker.isAlive()) {
			try {
				Runnable next = (Runnable) pending.poll(10, TimeUnit.MILLISECONDS);
				if (next != null)
					next.run();
			} catch (InterruptedException e) {
			}
		}
	}

	void checkThread() {
		if (Thread.currentThread() != thread)
			throw new IllegalStateException("Invalid thread access");
	}

	/**
	 * A new Color on each call, where SWT hands back a shared system colour.
	 */
	public Color getSystemColor(int id) { return new Color(); }

	public String readLine() {
		try {
			return input.readLine();
		} catch (IOException e) {
			return null;
		}
	}

	public void println(String line) { output.println(line); }

	public void show(String title, Composite c) {
		println("== " + title + " ==");
		Object[] all = controls(c, Control.class).toArray();
		int tables = 0, combos = 0, texts = 0;
		for (int i = 0; i < all.length; i++) {
			if (all[i] instanceof Label) {
				String text = ((Label) all[i]).getText();
				if (text != null && text.length() > 0)
					println(text);
			} else if (all[i] instanceof Table) {
				println("table " + ++tables + ":");
				TableItem[] items = ((Table) all[i]).getItems();
				for (int r = 0; r < items.length; r++)
					println((items[r].selected ? "* " : "  ") + (r + 1) + ". " + items[r].getText());
			} else if (all[i] instanceof Combo) {
				println("combo " + ++combos + ":");
				Combo combo = (Combo) all[i];
				String[] items = combo.getItems();
				for (int r = 0; r < items.length; r++)
					println((r == combo.getSelectionIndex() ? "* " : "  ") + (r + 1) + ". " + items[r]);
			} else if (all[i] instanceof Text) {
				println("text " + ++texts + ": " + ((Text) all[i]).getText());
			} else if (all[i] instanceof Button) {
				Button b = (Button) all[i];
				println("[" + b.getText() + "]" + (b.getEnabled() ? "" : " (disabled)"));
			}
		}
	}

	/**
	 * Each line read is one command; end of input closes the shell, and the shell is printed again
	 * after each command it survives.
	 */
	public void runModal(Shell shell) {
		while (!shell.isDisposed()) {
			String line = readLine();
			if (line == null) {
				shell.close();
				return;
			}
			if (!apply(shell, line.trim()))
				println("usage: select T R... | double-click T | choose C I | type X text... | press LABEL | close");
			if (!shell.isDisposed())
				show(shell.getText(), shell);
		}
	}

	private boolean apply(Shell shell, String line) {
		String[] w = line.split("\\s+");
		if (w[0].equals("close") && w.length == 1) {
			shell.close();
			return true;
		}
		if (w[0].equals("press") && w.length > 1) {
			String label = line.split("\\s+", 2)[1];
			Object[] buttons = controls(shell, Button.class).toArray();
			for (int i = 0; i < buttons.length; i++) {
				Button b = (Button) buttons[i];
				if (b.getEnabled() && label.equals(b.getText())) {
					b.notifyListeners(SWT.Selection, new Event());
					return true;
				}
			}
			return false;
		}
		if (w[0].equals("select") && w.length > 2) {
			Table table = (Table) pick(shell, Table.class, w[1]);
			if (table == null)
				return false;
			int[] rows = new int[w.length - 2];
			for (int i = 0; i < rows.length; i++)
				if ((rows[i] = index(w[i + 2], table.getItemCount())) < 0)
					return false;
			table.setSelection(rows);
			table.notifyListeners(SWT.Selection, new Event());
			return true;
		}
		if (w[0].equals("double-click") && w.length == 2) {
			Table table = (Table) pick(shell, Table.class, w[1]);
			if (table == null)
				return false;
			table.notifyListeners(SWT.MouseDoubleClick, new Event());
			return true;
		}
		if (w[0].equals("choose") && w.length == 3) {
			Combo combo = (Combo) pick(shell, Combo.class, w[1]);
			int item = combo == null ? -1 : index(w[2], combo.getItemCount());
			if (item < 0)
				return false;
			combo.select(item);
			combo.notifyListeners(SWT.Selection, new Event());
			return true;
		}
		if (w[0].equals("type") && w.length > 1) {
			Text text = (Text) pick(shell, Text.class, w[1]);
			if (text == null)
				return false;
			String[] parts = line.split("\\s+", 3);
			text.setText(parts.length > 2 ? parts[2] : "");
			return true;
		}
		return false;
	}

	private static Control pick(Composite c, Class type, String number) {
		List found = controls(c, type);
		int i = index(number, found.size());
		return i < 0 ? null : (Control) found.get(i);
	}

	/**
	 * Numbers count from 1, so "2" gives index 1; zero or a negative number stays negative, which
	 * every caller treats as no match.
	 */
	private static int index(String number, int count) {
		try {
			int i = Integer.parseInt(number) - 1;
			return i < count ? i : -1;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static List controls(Composite c, Class type) {
		List found = new ArrayList();
		Control[] children = c.getChildren();
		for (int i = 0; i < children.length; i++) {
			if (type.isInstance(children[i]))
				found.add(children[i]);
			if (children[i] instanceof Composite)
				found.addAll(controls((Composite) children[i], type));
		}
		return found;
	}
}
