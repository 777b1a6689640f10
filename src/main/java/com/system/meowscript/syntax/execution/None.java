/*
 * Literal for the script's None value. parse and getObject both return the single shared
 * NoneVariable held in var, so each None expression yields the same object.
 */
package com.system.meowscript.syntax.execution;

import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.variable.NoneVariable;

public class None implements ReturnsObject
{
	
	/**
	 * Shared instance of this expression; parse returns the variable var, not this object.
	 */
	public static None instance = new None();
	public static NoneVariable var = new NoneVariable();

	public static NoneVariable parse(String str)
	{
		return None.var;
	}
	
	public static boolean fits(String str)
	{
		// Accepts any text that starts with "None", such as "NoneX", not only the exact word.
		if(str.indexOf("None") == 0)
		{
			return true;
		}
		return false;
	}

	public Variable getObject(Script_Instance script, Thread_RAM mem)
	{
		return var;
	}
	
}
