/*
 * Builds and evaluates trees of boolean conditions. parse splits the text on '&' or '|' into a
 * Compare node and parses each piece again. It removes one enclosing pair of brackets, and it
 * hands text that has neither operator to Single_Compare.parse. isTrue checks the children in list
 * order and stops at the first child that decides the result.
 */
package com.system.meowscript.syntax.condition;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.Condition;
import com.system.meowscript.syntax.block.Function;

import java.util.ArrayList;

public class Compare implements Condition
{
	
	private ArrayList<Condition> list = new ArrayList<Condition>();
	/**
	 * When true, isTrue is an AND over list; when false, it is an OR. parse sets false only for
	 * text split on '|'.
	 */
	private boolean isAnd = true;
	
	public void add(Condition condition)
	{
		list.add(condition);
	}
	
	public void setMode(boolean isAnd)
	{
		this.isAnd = isAnd;
	}
	
	/**
	 * In AND mode the first false child returns false, and in OR mode the first true child returns
	 * true, so later children are not evaluated. An empty list gives true for AND and false for
	 * OR.
	 */
	public boolean isTrue(Script_Instance script, Thread_RAM mem)
	{
		for(int i = 0; i < list.size(); i++)
		{
			if(list.get(i).isTrue(script, mem))
			{
				if(isAnd == false) return true;
			}
			else
			{
				if(isAnd == true) return false;
			}
		}
		
		if(isAnd) return true;
		return false;
	}

	public static Condition parse(String text, Function function)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printParserTrace("parsing condition block");
		}
		// Text that uses both operators at the same level is rejected here instead of being given
		// a precedence.
		if(Parser_Library.hasChar(text, '&') && Parser_Library.hasChar(text, '|'))
		{
			throw new Syntax_Exception("& and | must be seprarated by brancks");
		}
		if(Parser_Library.hasChar(text, '&'))
		{
			Compare compare = new Compare();
			ArrayList<String> parts = Parser_Library.split(text, '&');
			for(int i = 0; i < parts.size(); i++)
			{
				// Empty pieces from the split are skipped instead of being parsed as conditions.
				if(parts.get(i).equals(""))
				{
					continue;
				}
				compare.add(parse(parts.get(i), function));
			}
			return compare;
		}
		else if(Parser_Library.hasChar(text, '|'))
		{
			Compare compare = new Compare();
			compare.setMode(false);
			ArrayList<String> parts = Parser_Library.split(text, '|');
			for(int i = 0; i < parts.size(); i++)
			{
				if(parts.get(i).equals("")) continue;
				compare.add(parse(parts.get(i), function));
			}
			return compare;
		}
		else if(text.charAt(0) == '(' && Parser_Library.hasBracketBlock(text))
		{
			text = Parser_Library.getContent_InBracketBlock(text);
			return parse(text, function);
		}
		else
		{
			return Single_Compare.parse(text, function);
		}
	}

}
