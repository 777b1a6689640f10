package com.system.meowscript.syntax;

import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;

/**
 * Interface for all kind of "conditions" like compares and boolean logic
 *
 */
public interface Condition {
	
	/**
	 * Executes the condition
	 * @param if_ins Current instance
	 * @param ram {@link Thread_RAM} of the current thread/function
	 * @return If the condition is true
	 */
	boolean isTrue(Script_Instance if_ins, Thread_RAM ram);

}
