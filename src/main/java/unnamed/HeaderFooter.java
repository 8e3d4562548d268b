/*
 * Models a spreadsheet header or footer as left, center and right sections created by the
 * subclass, and renders the non-empty ones into one code string.
 */
package unnamed;

import jxl.common.Logger;

public abstract class HeaderFooter
{
	private static Logger LOG;
	
	static {
		HeaderFooter.LOG = Logger.getLogger(HeaderFooter.class);
	}
	
	private Section leftSection;
	private Section rightSection;
	private Section centerSection;
	
	protected HeaderFooter() {
		super();
		// The constructor calls the abstract createSection, so a subclass override runs before the
		// subclass's own fields are initialized.
		this.leftSection = this.createSection();
		this.rightSection = this.createSection();
		this.centerSection = this.createSection();
	}
	
	protected abstract Section createSection();
	
	@Override
	public String toString() {
		final StringBuffer buffer = new StringBuffer();
		// Sections are written left, center, right with &L, &C and &R prefixes; empty ones are
		// skipped, so all-empty sections render as an empty string.
		if (!this.leftSection.isEmpty()) {
			buffer.append("&L");
			buffer.append(this.leftSection.getText());
		}
		if (!this.centerSection.isEmpty()) {
			buffer.append("&C");
			buffer.append(this.centerSection.getText());
		}
		if (!this.rightSection.isEmpty()) {
			buffer.append("&R");
			buffer.append(this.rightSection.getText());
		}
		return buffer.toString();
	}
	
	protected static class Section
	{
		private StringBuffer text;
		
		protected Section() {
			super();
			this.text = new StringBuffer();
		}
		
		protected boolean isEmpty() {
			// A null buffer counts as empty, matching getText returning an empty string for it.
			return this.text == null || this.text.length() == 0;
		}
		
		protected String getText() {
			return (this.text != null) ? this.text.toString() : "";
		}
	}
}
