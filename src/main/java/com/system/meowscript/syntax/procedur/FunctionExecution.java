/*
 * Calls a script method by name on one of three targets: the current instance, the superclass of
 * its body, or the instance produced by a receiver expression. parse cuts the call text into an
 * optional receiver, the name and the argument expressions inside the bracket. getObject evaluates
 * all arguments before dispatching, so their side effects happen even when the receiver or method
 * lookup then fails.
 */
package com.system.meowscript.syntax.procedur;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;
import com.system.meowscript.parser.Parser;
import com.system.meowscript.parser.Parser_Library;
import com.system.meowscript.syntax.Execution;
import com.system.meowscript.syntax.ReturnsObject;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.block.Function;
import com.system.meowscript.syntax.execution.Super;

public class FunctionExecution implements ReturnsObject, Execution {

	private String name;
	private ReturnsObject[] dynamPara;
	/**
	 * Receiver expression; null means the call runs on the calling instance.
	 */
	private ReturnsObject left;

	public FunctionExecution(ReturnsObject left, String name, ReturnsObject[] dynamPara) {

		this.left = left;
		this.name = name;
		this.dynamPara = dynamPara;
	}

	@Override
	public Variable getObject(Script_Instance loc, Thread_RAM mem) {

		if(Script_Engine.isTrace()) Script_Engine.printTrace("call function " + name);

		// Arguments are evaluated left to right before the receiver, so for a.f(x) the x is
		// evaluated first.
		Variable[] result = generateParams(loc, mem);

		if (left != null) {

			// A Super receiver isn't evaluated; the method comes from the superclass of loc's body
			// and is run with loc.
			if (left instanceof Super) {

				return loc.getBody().get_SuperClass_Method(name).execute(loc, mem, result);
			}
			 // Any other receiver must evaluate to a scriptable value; the boolean, integer,
			 // string, object and none variables throw Syntax_Exception from getScritable.
			 return left.getObject(loc, mem).getScritable().execute(mem, name, result);			
		}
		return loc.execute(mem, name, result);		
	}

	@Override
	public Variable doAction(Script_Instance loc, Thread_RAM mem) {

		// Statement form: the call's return value is dropped and null returned.
		getObject(loc, mem);
		return null;
	}

	// Each call fills a new array, so a recursive or concurrent call can't overwrite it.
	private Variable[] generateParams(Script_Instance loc, Thread_RAM mem) {

		Variable[] result = new Variable[dynamPara.length];
		for (int i = 0; i < dynamPara.length; i++) {
			result[i] = dynamPara[i].getObject(loc, mem);
		}
		return result;
	}

	public static FunctionExecution parse(String param, Function caller) {
		
		if(Script_Engine.isTrace()) Script_Engine.printParserTrace("parsing procedure call");

		String parameter = Parser_Library.getContent_InBracketBlock(param);
		param = Parser_Library.getContent_BeforeBracketBlock(param);

		// When nothing follows a '.' splitter, the whole text before the bracket is the name;
		// otherwise, for obj.run(x), the receiver text obj is parsed as its own expression, run
		// becomes the name and x the argument list.
		if (!Parser_Library.hasContentAfterSplitterBackwards(param, '.')) {
			
			if(Script_Engine.isTrace()) Script_Engine.printParserTrace("single caller detected");
			
			return new FunctionExecution(null, param, Parser_Library.createBranckContentArray(parameter, caller));
		} else {
			
			if(Script_Engine.isTrace()) Script_Engine.printParserTrace("multiple caller deteced");
			
			ReturnsObject left = Parser.getObjectReturner(Parser_Library.getContentBeforeSplitterBackwards(param, '.'),caller);
			param = Parser_Library.getContentAfterSplitterBackwards(param, '.');
			return new FunctionExecution(left, param, Parser_Library.createBranckContentArray(parameter, caller));			
		}
	}

	public static boolean fits(String param) {

		if (param.charAt(param.length() - 1) == ')') {
			if (Parser_Library.hasBracketBlock(param)) {
				return true;
			}
		}
		return false;
	}
}
