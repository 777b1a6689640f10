/*
 * Expression that names a value's runtime type. parse strips the leading "type" keyword and parses
 * the rest as an expression. getObject evaluates that expression and returns the simple Java class
 * name of the resulting Variable as a StringVariable.
 */
package com.system.meowscript.syntax.execution;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.block.Function;
import com.system.meowscript.syntax.variable.StringVariable;

public class TypeOf implements ReturnsObject
{
	
	private ReturnsObject obj;
	
	public TypeOf(ReturnsObject obj)
	{
		this.obj = obj;
	}

	public Variable getObject(Script_Instance script, Thread_RAM mem)
	{
		// An IntegerVariable result gives "IntegerVariable", which is the Java class name, not a
		// script-level type name.
		return new StringVariable(obj.getObject(script, mem).getClass().getSimpleName());
	}
	
	public static TypeOf parse(String str, Function function)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printParserTrace("parsing type of expression");
		}
		// Only the leading "type" keyword is removed.
		str = str.replaceFirst("type", "");
		return new TypeOf(Parser.getObjectReturner(str, function));
	}
	
	public static boolean fits(String str)
	{
		// Prefix match, so an identifier such as "typed" also starts with "type" and matches.
		if(str.startsWith("type")) return true;
		return false;
	}

}
