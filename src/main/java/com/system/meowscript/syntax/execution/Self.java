/*
 * Expression for the current script instance: it matches only the exact text "self", and each
 * evaluation wraps the running Script_Instance in a new ScriptableVariable.
 */
package com.system.meowscript.syntax.execution;

import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.variable.ScriptableVariable;

public class Self implements ReturnsObject
{

	public Variable getObject(Script_Instance script, Thread_RAM mem)
	{
		return new ScriptableVariable(script);
	}
	
	public static boolean fits(String str)
	{
		// Exact match, so "self.x" is not this expression; GetVariable and SetVariable handle the
		// "self." prefix.
		if(str.equals("self")) return true;
		return false;
	}

}
