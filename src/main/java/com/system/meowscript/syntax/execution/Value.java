/*
 * Literal constants: parse classifies the text as a string, boolean or integer literal and wraps
 * the resulting Variable, and getObject returns that same Variable on every evaluation.
 */
package com.system.meowscript.syntax.execution;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.variable.BooleanVariable;
import com.system.meowscript.syntax.variable.IntegerVariable;
import com.system.meowscript.syntax.variable.StringVariable;

public class Value implements ReturnsObject
{
	
	private Variable var;
	
	public Value(Variable variable)
	{
		this.var = variable;
	}

	public Variable getObject(Script_Instance script, Thread_RAM mem)
	{
		return var;
	}
	
	public static Value parse(String str)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printParserTrace("parsing value expression");
		}
		if(str.contains("\""))
		{
			// Any text containing '"' is treated as a string, and its first and last characters
			// are dropped. The quoted text "hi" therefore gives hi, so the quotes must sit at both
			// ends.
			return new Value(new StringVariable(str.substring(1, str.length() - 1)));
		}
		// Checked by containment, so any text containing "True", such as "IsTrue", yields true.
		if(str.contains("True"))
		{
			return new Value(new BooleanVariable(true));
		}
		if(str.contains("False"))
		{
			return new Value(new BooleanVariable(false));
		}
		try
		{
			// Anything else must parse as a decimal int such as "-42"; if it does not, a
			// Syntax_Exception replaces the NumberFormatException.
			return new Value(new IntegerVariable(Integer.parseInt(str)));
		}
		catch(NumberFormatException e)
		{
			throw new Syntax_Exception("incorrect value");
		}
	}
	
	public static boolean fits(String str)
	{
		// A quoted literal is accepted only without '+', so text such as "a"+b is not accepted
		// here, although parse itself does not check for '+'.
		if(str.contains("\"") && !str.contains("+"))
		{
			return true;
		}
		if(str.contains("True") || str.contains("False"))
		{
			return true;
		}
		try
		{
			// Integer.parseInt rejects surrounding spaces and values outside the int range, such
			// as "2147483648".
			Integer.parseInt(str);
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}

}
