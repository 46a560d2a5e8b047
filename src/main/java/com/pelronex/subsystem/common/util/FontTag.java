/*
 * Lets htmlparser treat font elements as composite tags, matched by name and closed by a font end
 * tag, so their content becomes child nodes.
 */
package com.pelronex.subsystem.common.util;

import org.htmlparser.tags.CompositeTag;

public class FontTag extends CompositeTag {
	private static final String[] mIds = new String[] { "font" };

	private static final String[] mEndTagEnders = new String[] { "font" };

	public String[] getIds() {
		return (mIds);
	}

	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
