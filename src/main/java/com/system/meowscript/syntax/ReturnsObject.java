package com.system.meowscript.syntax;

import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;

/**
 * Simple to implement Interface for a method returning an object, more a representation of a small peace of code, which returns an object
 *
 */
public interface ReturnsObject {
	
	/**
	 * Methode that will return {@link Variable} with the object inside as the result of the implemented method
	 * @param if_ins Current instance
	 * @param ram Current {@link Thread_RAM}
	 * @return {@link Variable} with the object inside
	 */
	Variable getObject(Script_Instance if_ins, Thread_RAM ram);

}
