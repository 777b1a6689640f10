/*
 * Placeholder expression for the keyword "super". parse hands out one shared instance, and fits
 * matches only the exact text. getObject throws UnsupportedOperationException, so this expression
 * is never evaluated as an ordinary value.
 */
package com.system.meowscript.syntax.execution;

import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;

public class Super implements ReturnsObject
{

	/**
	 * Single shared object returned by every parse call; it holds no state.
	 */
	private static Super instance = new Super();
	
	public Variable getObject(Script_Instance script, Thread_RAM mem)
	{
		throw new UnsupportedOperationException("super is only for abstract usage, internal error!");
	}
	
	public static Super parse()
	{
		return Super.instance;
	}
	
	public static boolean fits(String str)
	{
		if(str.equals("super")) return true;
		return false;
	}

}
