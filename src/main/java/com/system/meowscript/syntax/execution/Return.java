/*
 * Statement that hands back a value. parse removes the first "return" and parses the rest as an
 * expression. doAction evaluates that expression and returns it, whereas SetVariable, Import and
 * RegisterObject return null from doAction.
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

public class Return implements Execution
{
	
	private ReturnsObject obj;
	
	public Return(ReturnsObject obj)
	{
		this.obj = obj;
	}

	public Variable doAction(Script_Instance script, Thread_RAM mem)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printTrace("return object");
		}
		return obj.getObject(script, mem);
	}
	
	public static Return parse(String str, Function function)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printParserTrace("parsing return expression");
		}
		// replaceFirst takes a regular expression, but "return" has no special characters, so only
		// the first literal occurrence is removed: "returnx" becomes "x".
		str = str.replaceFirst("return", "");
		return new Return(Parser.getObjectReturner(str, function));
	}
	
	public static boolean fits(String str)
	{
		// Prefix match, so text such as "returned=1" also matches.
		if(str.startsWith("return")) return true;
		return false;
	}

}
