/*
 * Statement that loads a class from the com.system.meowscript.library package. The constructor
 * resolves the class by name at parse time and requires it to implement HashCallAble. Each
 * doAction creates a new instance through the no-argument constructor and returns null.
 */
package com.system.meowscript.syntax.execution;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.library.HashCallAble;
import com.system.meowscript.syntax.Execution;
import com.system.meowscript.syntax.Variable;

public class Import implements Execution
{
	
	private Class<?> clazz;
	
	public Import(String name)
	{
		try
		{
			this.clazz = Class.forName("com.system.meowscript.library." + name);
			if(!HashCallAble.class.isAssignableFrom(this.clazz))
			{
				// Thrown only to reach the catch below, so a missing class and a class of the
				// wrong type produce the same Syntax_Exception.
				throw new Exception();
			}
		}
		catch (Exception e)
		{
			throw new Syntax_Exception("no hashcallable class " + name + " in com.system.meowscript.library");
		}
	}

	public Variable doAction(Script_Instance script, Thread_RAM mem)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printTrace("import hashcall able class");
		}
		try
		{
			// The new instance is discarded; only the side effects of its construction remain.
			// Class.newInstance needs an accessible no-argument constructor.
			clazz.newInstance();
		}
		catch (Exception e)
		{
			throw new Syntax_Exception("import fails!");
		}
		return null;
	}
	
	public static Import parse(String str)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printParserTrace("parsing import expression");
		}
		// Every "import" in the text is removed. For "importMath" the class name becomes "Math",
		// which loads com.system.meowscript.library.Math.
		return new Import(str.replace("import", ""));
	}
	
	public static boolean fits(String str)
	{
		if(str.startsWith("import")) return true;
		return false;
	}
}
