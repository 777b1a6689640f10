/*
 * Calls a library function for expressions written as _name(args). parse strips the leading
 * underscore and splits off the argument expressions. getObject evaluates the arguments in order,
 * passes them with the name to HashedCall_Library.call and wraps whatever comes back in an
 * ObjectVariable. loc and mem are used only to evaluate the arguments, not by the call itself.
 */
package com.system.meowscript.syntax.procedur;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.library.HashedCall_Library;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.Execution;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.block.Function;
import com.system.meowscript.syntax.variable.ObjectVariable;

public class HashCall implements ReturnsObject, Execution {

	/**
	 * Library lookup key: the text between the underscore and the bracket.
	 */
	private String name;
	private ReturnsObject[] dynamPara;

	public HashCall(String name, ReturnsObject[] dynamPara) {

		this.name = name;
		this.dynamPara = dynamPara;
	}

	// Each call fills a new array, so a nested or concurrent call can't overwrite it.
	private Variable[] generateParams(Script_Instance loc, Thread_RAM mem) {

		Variable[] result = new Variable[dynamPara.length];
		for (int i = 0; i < dynamPara.length; i++) {
			result[i] = dynamPara[i].getObject(loc, mem);
		}
		return result;
	}

	@Override
	public Variable getObject(Script_Instance loc, Thread_RAM mem) {

		if(Script_Engine.isTrace()) Script_Engine.printTrace("call hash method");

		Variable[] result = generateParams(loc, mem);
		// The result is wrapped as a plain object, so a returned Integer still reads back through
		// getInteger, while getBoolean or getScritable on it throw.
		return new ObjectVariable(HashedCall_Library.call(name, result));			
	}

	@Override
	public Variable doAction(Script_Instance loc, Thread_RAM mem) {

		// Statement form: the call's result is discarded.
		getObject(loc, mem);
		return null;
	}

	/**
	 * All three checks must hold (a leading '_', a bracket block and ')' as the last character),
	 * so "_f(x)" matches but "_f(x).y" doesn't.
	 */
	public static boolean fits(String param) {

		if (param.startsWith("_")) {
			if (Parser_Library.hasBracketBlock(param)) {
				if (param.charAt(param.length() - 1) == ')') {
					return true;
				}
			}
		}
		
		return false;
	}
	
	public static HashCall parse(String param, Function caller){
		
		if(Script_Engine.isTrace()) Script_Engine.printParserTrace("parsing hash call expression");
		
		// Removes only the leading '_', so "_get(my_var)" looks up "get" with the argument
		// "my_var".
		param = param.replaceFirst("_", "");
		return new HashCall(Parser_Library.getContent_BeforeBracketBlock(param), Parser_Library.createBranckContentArray(Parser_Library.getContent_InBracketBlock(param), caller));
		
	}
}
