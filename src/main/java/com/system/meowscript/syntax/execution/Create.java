/*
 * Expression that creates a new script instance. parse takes the name before the bracket block and
 * builds argument expressions from the bracket content. getObject evaluates those arguments in
 * order, passes them with the name to Script_Engine.createScript, and wraps the result in a
 * ScriptableVariable.
 */
package com.system.meowscript.syntax.execution;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.block.Function;
import com.system.meowscript.syntax.variable.ScriptableVariable;

public class Create implements ReturnsObject
{
	
	private String name;
	private ReturnsObject[] dynamicPara;
	
	public Create(String name, ReturnsObject[] dynamicPara)
	{
		this.name = name;
		this.dynamicPara = dynamicPara;
	}

	public Variable getObject(Script_Instance script, Thread_RAM mem)
	{
		return new ScriptableVariable(Script_Engine.createScript(name, generateParams(script, mem)));
	}
	
	// Each evaluation fills a new array, so a nested or concurrent one can't overwrite it.
	private Variable[] generateParams(Script_Instance script, Thread_RAM mem)
	{
		Variable[] result = new Variable[dynamicPara.length];
		for(int i = 0; i < dynamicPara.length; i++)
		{
			result[i] = dynamicPara[i].getObject(script, mem);
		}
		return result;
	}
	
	public static Create parse(String str, Function function)
	{
		if(Script_Engine.isTrace())
		{
			Script_Engine.printParserTrace("parsing create script instance expression");
		}
		// For "Cat(1,x)" the name is "Cat", and the bracket content "1,x" goes to
		// createBranckContentArray to build the argument expressions.
		return new Create(Parser_Library.getContent_BeforeBracketBlock(str), Parser_Library.createBranckContentArray(Parser_Library.getContent_InBracketBlock(str), function));
	}
	
	public static boolean fits(String str)
	{
		// Accepts text that starts with an upper-case letter, contains no '.', and has a bracket
		// block. Register.fits accepts the same shape without the bracket check, so "Cat(1)"
		// satisfies both.
		if(Character.isUpperCase(str.charAt(0)) && !str.contains(".") && Parser_Library.hasBracketBlock(str)) return true;
		return false;
	}

}
