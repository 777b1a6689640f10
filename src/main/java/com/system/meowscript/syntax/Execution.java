package com.system.meowscript.syntax;

import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.factory.Thread_RAM;

/**
 * This Interface hold simple actions/executions like {@link If}, {@link While}
 *
 */
public interface Execution {
	
	/**
	 * Executes the action and returns {@link Variable} if returned
	 * @param if_ins Current instance
	 * @param ram Current {@link Thread_RAM}
	 * @return Variable if an return was called
	 */
	Variable doAction(Script_Instance if_ins, Thread_RAM ram);

}
