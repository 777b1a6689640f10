/*
 * Evaluates one binary comparison between two expressions. parse finds the operator, splits the
 * text around it, and the constructor turns each side into a ReturnsObject through
 * Parser.getObjectReturner. On every call, isTrue evaluates both sides and compares them: == and
 * != compare by value equality, and the ordering operators compare getInteger().
 */
package com.system.meowscript.syntax.condition;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.syntax.Condition;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.block.Function;

import java.util.Objects;

public class Single_Compare implements Condition
{

	/**
	 * The comparison codes that parse sets and isTrue switches on.
	 */
	public static final int EQUALS = 0;
	public static final int NOT_EQUALS = 1;
	public static final int GREATER = 2;
	public static final int GREATER_EQUALS = 3;
	public static final int LOWER = 4;
	public static final int LOWER_EQUALS = 5;
	
	private ReturnsObject left;
	private ReturnsObject right;
	/**
	 * Holds one of the codes above; any other value makes isTrue return false.
	 */
	private int comparison;
	
	public Single_Compare(String leftText, String rightText, int comparison, Function function)
	{
		this (Parser.getObjectReturner(leftText, function), Parser.getObjectReturner(rightText, function), comparison);
	}
	
	public Single_Compare(ReturnsObject left, ReturnsObject right, int comparison)
	{
		this.left = left;
		this.right = right;
		this.comparison = comparison;
	}
	
	/**
	 * Both sides are evaluated again on every call, the left side first.
	 */
	public boolean isTrue(Script_Instance script, Thread_RAM mem)
	{
		switch(comparison)
		{
		// Equality compares the values returned by getObject() with Objects.equals.
		case EQUALS:
			if(Objects.equals(left.getObject(script, mem).getObject(), right.getObject(script, mem).getObject())) return true;
			else return false;
		case NOT_EQUALS:
			if(!Objects.equals(left.getObject(script, mem).getObject(), right.getObject(script, mem).getObject())) return true;
			else return false;
		// The four ordering cases compare the two getInteger() results as plain ints.
		case GREATER:
			if(left.getObject(script, mem).getInteger() > right.getObject(script, mem).getInteger()) return true;
			else return false;
		case GREATER_EQUALS:
			if(left.getObject(script, mem).getInteger() >= right.getObject(script, mem).getInteger()) return true;
			else return false;
		case LOWER:
			if(left.getObject(script, mem).getInteger() < right.getObject(script, mem).getInteger()) return true;
			else return false;
		case LOWER_EQUALS:
			if(left.getObject(script, mem).getInteger() <= right.getObject(script, mem).getInteger()) return true;
			else return false;
		default:
			return false;
		}
	}

	public static Single_Compare parse(String text, Function function)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printParserTrace("parsing single condition");
		}
		// op stays -1 until an operator matches. pos is where the operator starts, and pos2 is
		// where the right operand starts.
		int op = -1;
		int pos = -1;
		int pos2 = -1;
		// The checks run in this fixed order and each match overwrites the previous one, so the
		// last matching check wins. For "a<=b" the '<' check first sets LOWER, then the "<=" check
		// replaces it with LOWER_EQUALS; ">=" overrides '>' the same way.
		if(text.contains("=="))
		{
			op = EQUALS;
			pos = text.indexOf("==");
			pos2 = pos + 2; // length of the op
		}
		if(text.contains("!="))
		{
			op = NOT_EQUALS;
			pos = text.indexOf("!=");
			pos2 = pos + 2; // length of the op
		}
		if(text.contains("<")) // if additional, then ignore 
		{
			op = LOWER;
			pos = text.indexOf("<");
			pos2 = pos + 1;
		}
		if(text.contains("<="))
		{
			op = LOWER_EQUALS;
			pos = text.indexOf("<=");
			pos2 = pos + 2; // length of the op
		}
		if(text.contains(">")) // if additional, then ignore 
		{
			op = GREATER;
			pos = text.indexOf(">");
			pos2 = pos + 1;
		}
		if(text.contains(">="))
		{
			op = GREATER_EQUALS;
			pos = text.indexOf(">=");
			pos2 = pos + 2; // length of the op
		}
		// Text without any of the six operators is rejected.
		if(op == -1) throw new Syntax_Exception("error");
		// For "x<=5": pos = 1 and pos2 = 3, so the left text is "x" and the right text is "5".
		return new Single_Compare(text.substring(0, pos), text.substring(pos2, text.length()), op, function);
	}
	
}
