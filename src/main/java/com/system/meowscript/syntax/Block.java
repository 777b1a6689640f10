package com.system.meowscript.syntax;

/**
 * Classes implementing this Interface are capable of blocks containing {@link Execution}
 * Normally {@link Function}, {@link If}, {@link While}, {@link Else}
 *
 */
public interface Block {
	
	/**
	 * Methode which should add an {@link Execution} to the implementation's block
	 * @param e Execution to add
	 */
	void addExecution(Execution e);

}
