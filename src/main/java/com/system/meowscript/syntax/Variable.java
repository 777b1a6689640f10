package com.system.meowscript.syntax;

import com.system.meowscript.factory.Script_Instance;

/**
 * Interface that defines usable methods of a Variable, object inside a setable team, representing communication through methods
 *
 */
public interface Variable {
	
	/**
	 * A non-null Variable returned by an Execution ends every enclosing block loop and is passed
	 * up.
	 */
	public Object getObject();
	
	public String getString();
	
	public boolean getBoolean();
	
	public int getInteger();
	
	public Script_Instance getScritable();

}
