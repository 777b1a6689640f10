/*
 * Holds a mutable boolean. getBoolean returns it, getObject boxes it, and getString gives "true"
 * or "false". Integer and scriptable reads throw Syntax_Exception, so a boolean can't feed
 * arithmetic.
 */
package com.system.meowscript.syntax.variable;

import com.system.error.Syntax_Exception;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.syntax.Variable;

public class BooleanVariable implements Variable {

	private boolean val;

	public BooleanVariable(boolean val) {
		this.val = val;
	}

	public void setValue(boolean val) {
		this.val = val;
	}

	@Override
	public int getInteger() {
		throw new Syntax_Exception("Variable can't return integer, it is primitive boolean");
	}

	@Override
	public Object getObject() {
		return val;
	}

	@Override
	public Script_Instance getScritable() {
		throw new Syntax_Exception("Variable can't return scriptable, it is primitive boolean");
	}

	@Override
	public boolean getBoolean() {
		return val;
	}

	@Override
	public String getString() {
		return val + "";
	}

}
