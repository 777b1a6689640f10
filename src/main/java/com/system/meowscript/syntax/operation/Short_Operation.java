/*
 * Rewrites a statement ending in ++ or -- into an explicit assignment text; fits only checks the
 * two-character suffix.
 */
package com.system.meowscript.syntax.operation;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Engine;

public class Short_Operation {
	
	public Short_Operation() {}
	
	public static String replace(String text){
		
		if(Script_Engine.isTrace()) Script_Engine.printParserTrace("replacing short operation");
		
		int length = text.length();
		int operation = 0;
		
		String cmd = text.substring(length -2, length);
		text = text.substring(0, length - 2);
		
		if(cmd.equals("++"))
			operation = 1;
		
		if(cmd.equals("--"))
			operation = 2;
		
		if(operation == 0) throw new Syntax_Exception("unknown increment");
		
		// For "i++" the name is "i" and the result is "i=i+1". Spaces before the suffix stay in
		// the name, since only fits strips them.
		return operation == 1 ? text + "=" + text + "+1" : text + "=" + text + "-1";
		
	}
	
	public static boolean fits(String text){
		
		text = text.replaceAll(" ", "");
		String cmd = text.substring(text.length() - 2, text.length());
		return cmd.equals("++") || cmd.equals("--");
		
	}

}
