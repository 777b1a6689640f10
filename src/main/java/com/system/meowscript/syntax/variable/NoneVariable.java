/*
 * Represents the absence of a value. getObject returns the shared None.instance marker, and every
 * typed read, getString included, throws Syntax_Exception, so only getObject can read a none value
 * without an error.
 */
package com.system.meowscript.syntax.variable;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.execution.None;

public class NoneVariable implements Variable {

	@Override
	public boolean getBoolean() {
		throw new Syntax_Exception("Variable can't return boolean, it is none");
	}

	@Override
	public int getInteger() {
		throw new Syntax_Exception("Variable can't return integer, it is none");
	}

	@Override
	public Object getObject() {
		return None.instance;
	}

	@Override
	public Script_Instance getScritable() {
		throw new Syntax_Exception("Variable can't return script, it is none");
	}

	@Override
	public String getString() {
		throw new Syntax_Exception("Variable can't return string, it is none");
	}

}
