/*
 * HTML parser that recognises font and strong elements as composite tags. A single static
 * PrototypicalNodeFactory is built once when the class loads and set on every instance by both
 * constructors.
 */
package com.pelronex.subsystem.common.util;

import org.htmlparser.Parser;
import org.htmlparser.PrototypicalNodeFactory;
import org.htmlparser.lexer.Lexer;
import org.htmlparser.util.ParserFeedback;

/**
 * 注册了自定义 font、strong 标签的 HTML 解析器
 */
public class ShengRenParser extends Parser {

	
	private static PrototypicalNodeFactory factory = null;

	static {
		factory = new PrototypicalNodeFactory();

		factory.registerTag(new FontTag());
		factory.registerTag(new StrongTag());

	}

	public ShengRenParser() {
		setNodeFactory(factory);

	}

	public ShengRenParser(Lexer lexer, ParserFeedback fb) {
		super(lexer, fb);
		// The factory is set after super returns, so it replaces whatever node factory the parent
		// constructor installed.
		setNodeFactory(factory);
	}

}
