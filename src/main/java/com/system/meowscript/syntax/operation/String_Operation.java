/*
 * Joins text at run time. parse splits the expression at '+' and parses each piece into its own
 * value source. getObject evaluates the parts in order and concatenates their string forms into
 * one new StringVariable. Because each part goes through getString, numbers and booleans are
 * appended as text: parts worth the string a, the integer 1 and the boolean true produce a1true.
 */
package com.system.meowscript.syntax.operation;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.block.Function;
import com.system.meowscript.syntax.variable.StringVariable;

import java.util.ArrayList;

public class String_Operation implements ReturnsObject {

	/**
	 * Parts in source order, which is also the order of the joined text.
	 */
	private ArrayList<ReturnsObject> list;

	public String_Operation() {
		list = new ArrayList<ReturnsObject>();
	}

	public void addPart(ReturnsObject val) {
		list.add(val);
	}

	@Override
	public Variable getObject(Script_Instance loc, Thread_RAM mem) {

		if(Script_Engine.isTrace()) Script_Engine.printTrace("doing string operation");

		// A none or scriptable part throws from getString.
		StringBuffer buff = new StringBuffer();

		for (int i = 0; i < list.size(); i++) {

			buff.append(list.get(i).getObject(loc, mem).getString());

		}

		return new StringVariable(buff.toString());
	}

	public static String_Operation parse(String param, Function caller) {
		
		if(Script_Engine.isTrace()) Script_Engine.printParserTrace("parsing string operation");

		String_Operation inner = new String_Operation();
		ArrayList<String> list = Parser_Library.split(param, '+');

		for (int i = 0; i < list.size(); i++) {
			
			// Empty pieces from the split are skipped rather than handed to the parser.
			if (!list.get(i).equals("")) {
				
				if(Script_Engine.isTrace()) Script_Engine.printParserTrace("parse part of an operation " + list.get(i));
				
				inner.addPart(Parser.getObjectReturner(list.get(i), caller));								
			}
		}

		return inner;
	}

	/**
	 * Needs both a '+' and a double quote found by hasFreeChar; text with '+' but no quote doesn't
	 * match.
	 */
	public static boolean fits(String param) {

		if (Parser_Library.hasFreeChar(param, '+') && Parser_Library.hasFreeChar(param, '"')) {

			return true;
		}
		return false;
	}

}
