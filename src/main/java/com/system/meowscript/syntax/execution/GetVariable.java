/*
 * Reads a variable as an expression. Names written with "self." are looked up by name on the
 * script instance. All other names are read from thread memory at the register position that the
 * enclosing Function gives the name.
 */
package com.system.meowscript.syntax.execution;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.block.Function;

public class GetVariable implements ReturnsObject
{
	
	private String name;
	private boolean self = false;
	private Function function;
	
	public GetVariable(String name, boolean self, Function function)
	{
		this.name = name;
		this.self = self;
		this.function = function;
	}

	public Variable getObject(Script_Instance script, Thread_RAM mem)
	{
		if(self) return script.getVariable(name);
		// The slot number is taken from function.getRegisterPos each time the expression is
		// evaluated, not stored at parse time.
		return mem.getVariable(function.getRegisterPos(name));
	}
	
	public static GetVariable parse(String str, Function function)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printParserTrace("parsing get variable expression");
		}
		// Text containing "self." anywhere counts as an instance access, and every occurrence of
		// "self." is removed, not only a leading one.
		if(str.contains("self."))
		{
			return new GetVariable(str.replace("self.", ""), true, function);
		}
		return new GetVariable(str, false, function);
	}
	
	public static boolean fits(String str)
	{
		// Matches any text, including text that other expressions' fits checks also accept.
		return true;
	}

}
