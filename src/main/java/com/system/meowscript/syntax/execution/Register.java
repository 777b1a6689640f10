/*
 * Expression that reads a registered script by name: each getObject call fetches
 * Script_Engine.get_Register(name) and wraps it in a new ScriptableVariable.
 */
package com.system.meowscript.syntax.execution;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.variable.ScriptableVariable;

public class Register implements ReturnsObject
{
	
	private String name;
	
	public Register(String name)
	{
		this.name = name;
	}

	public Variable getObject(Script_Instance script, Thread_RAM mem)
	{
		return new ScriptableVariable(Script_Engine.get_Register(name));
	}
	
	public static Register parse(String str)
	{
		// Uses the text unchanged as the register name, with no trimming and no trace output.
		return new Register(str);
	}
	
	public static boolean fits(String str)
	{
		// Treats text as a register name when it starts with an upper-case letter and has no '.'.
		// Bracketed text such as "Cat(1)" also passes, and Create.fits accepts that too.
		if(Character.isUpperCase(str.charAt(0)) && !str.contains(".")) return true;
		return false;
	}
}
