/*
 * Composite tag type for strong elements that the custom HTML parser registers.
 */
package com.pelronex.subsystem.common.util;

import org.htmlparser.tags.CompositeTag;

public class StrongTag extends CompositeTag {
	/**
	 * The same name is used to start the tag and to close it.
	 */
	private static final String[] mIds = new String[] { "strong" };

	private static final String[] mEndTagEnders = new String[] { "strong" };

	public String[] getIds() {
		return (mIds);
	}

	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
