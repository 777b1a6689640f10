package com.system.meowscript.syntax;

import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;

/**
 * Representation of conditional branches
 * Can be used as retuning object of {@link If#parse(String, Function)} and {@link Else#parse(String, Function)}
 *
 */
public interface ConditionalBranch {
	
	/**
	 * Executes the branch if the branch "is true" which has different meanings for different branches
	 * @param if_ins Current instance
	 * @param ram Current {@link Thread_RAM}
	 * @return {@link Variable} that is returned by the branch or null
	 */
	Variable doAction(Script_Instance if_ins, Thread_RAM ram);

}
