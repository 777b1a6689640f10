/*
 * Statement that stores a script object under a register name. parse strips the keyword and splits
 * the text at '>' into a name and an expression. The constructor rejects names that do not start
 * with an upper-case letter. doAction evaluates the expression and passes its getScritable() value
 * to Script_Engine.add_Register, the store that Register expressions read with get_Register.
 */
package com.system.meowscript.syntax.execution;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.Execution;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.block.Function;

public class RegisterObject implements Execution
{
	
	private String name;
	private ReturnsObject obj;
	
	public RegisterObject(String name, ReturnsObject obj)
	{
		// The check runs in the constructor that parse calls, so a name such as "cat" fails at
		// parse time, not in doAction.
		if(!Character.isUpperCase(name.charAt(0)))
		{
			throw new Syntax_Exception("register name must begin with a capital letter. ==> " + name);
		}
		this.name = name;
		this.obj = obj;
	}

	public Variable doAction(Script_Instance script, Thread_RAM mem)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printTrace("register object at register " + name);
		}
		// The expression is evaluated anew on each doAction call, and only its getScritable()
		// result is stored.
		Script_Engine.add_Register(name, obj.getObject(script, mem).getScritable());
		// Returns null, unlike Return, which hands back the evaluated value.
		return null;
	}
	
	public static RegisterObject parse(String str, Function function)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printParserTrace("parsing register object expression");
		}
		// The leading "register" is removed, then the text is split at '>'. "registerCat>x" gives
		// name "Cat" and expression "x".
		str = str.replaceFirst("register", "");
		return new RegisterObject(Parser_Library.getContentBeforeSplitter(str, '>'), Parser.getObjectReturner(Parser_Library.getContentAfterSplitter(str, '>'), function));
	}
	
	public static boolean fits(String str)
	{
		// Matches by prefix only, so any statement text beginning with "register" is taken.
		if(str.startsWith("register")) return true;
		return false;
	}
}
