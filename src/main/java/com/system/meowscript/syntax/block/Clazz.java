/*
 * Builds a Script_Class from a class header line. The header is cleared of its class and colon
 * surround, an optional bracket block names a superclass, and the new class is registered with the
 * engine under the remaining name.
 */
package com.system.meowscript.syntax.block;

import com.system.meowscript.factory.Script_Class;
import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.parser.Parser_Library;

public class Clazz {
	
	public static Script_Class parse(String clazz) {
			
		if(Script_Engine.isTrace())
			Script_Engine.printParserTrace("try parsing class expression");
		
		clazz = Parser_Library.clearSurrounder(clazz, "class", ":");
		
		Script_Class c = new Script_Class();
		
		if(Parser_Library.hasBracketBlock(clazz)) {
			
			if(Script_Engine.isTrace())
				Script_Engine.printParserTrace("has superclass " + Parser_Library.getContent_InBracketBlock(clazz));
			
			// The superclass is resolved through the engine now, while parsing, not when the
			// script runs.
			c.setSuperClass(Script_Engine.get_Class(Parser_Library.getContent_InBracketBlock(clazz)));
			
			// Keeps only the text before the brackets, so for Dog(Animal) the class is registered
			// as Dog.
			clazz = Parser_Library.getContent_BeforeBracketBlock(clazz);
		}
				
		Script_Engine.register_Class(clazz, c);
		
		if(Script_Engine.isTrace())
			Script_Engine.printParserTrace("parsed class expression with name " + clazz);
		
		return c;
	}
	
	public static boolean fits(String terms) {
		// parse expects a header that this test accepts.
		return Parser_Library.surroundedBy(terms, "class", ":");
	}

}
