/*
 * Assignment statement. parse splits the text at the first '=' into a target name and a value
 * expression, and it registers a new local name with the Function at parse time. doAction
 * evaluates the value. It then stores the value on the script instance for "self." targets, or in
 * thread memory at the register position that the Function gives the name.
 */
package com.system.meowscript.syntax.execution;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.syntax.Execution;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.block.Function;

public class SetVariable implements Execution
{
	private String name;
	private boolean self;
	private ReturnsObject objective;
	private Function function;
	
	public SetVariable(String name, boolean self, ReturnsObject objective, Function funct)
	{
		this.name = name;
		this.objective = objective;
		this.function = funct;
		this.self = self;
	}

	public Variable doAction(Script_Instance script, Thread_RAM mem)
	{
		if(Script_Engine.isTrace())
		{
			if(self)
			{
				Script_Engine.printTrace("set instance variable " + name);
			}
			else
			{
				Script_Engine.printTrace("set local variable " + name);
			}
		}
		// The value is evaluated before anything is stored, so in "x=x" the right side reads the
		// old x.
		if(self)
		{
			script.setVariable(name, objective.getObject(script, mem));
		}
		else
		{
			mem.setVariable(function.getRegisterPos(name), objective.getObject(script, mem));
		}
		return null;
	}
	
	public static SetVariable parse(String text, Function function)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printParserTrace("parsing set variable expression");
		}
		// split only at the first '=' so the value may contain '=' itself
		String[] list = text.split("=", 2);
		// Neither part is trimmed: "x = 1" gives the name "x " with a trailing space.
		String varName = list[0];
		String action = list [1];
		// The name is added to the Function before the value is parsed, and only if it has no
		// register yet, so assigning the same name twice calls addVariable once.
		if(!varName.contains("self.") && !function.hasRegister(varName))
		{
			function.addVariable(varName);
		}
		ReturnsObject obj = Parser.getObjectReturner(action, function);
		// As in GetVariable, every "self." is removed from the name.
		if(varName.contains("self."))
		{
			return new SetVariable(varName.replace("self.", ""), true, obj, function);
		}
		return new SetVariable(varName, false, obj, function);
	}

	public static boolean fits(String text)
	{
		// Text containing '=' is an assignment unless a '"' comes before the first '='. So x="a=b"
		// fits, but print("a=b") does not.
		if(text.contains("="))
		{
			if(text.contains("\""))
			{
				if(text.indexOf("\"") > text.indexOf("="))
				{
					return true;
				}
				return false;
			}
			return true;
		}
		return false;
	}
}
