/*
 * A growable variable stack split into frames: border holds each frame's start index, and
 * positions are relative to the top frame.
 */
package com.system.meowscript.factory;

import com.system.meowscript.syntax.Variable;

import java.util.ArrayList;
import java.util.Stack;

public class Thread_RAM {
	//ram stack
	private ArrayList<Variable> ram;
	private Stack<Integer> border;
	
	public Thread_RAM() {
		ram = new ArrayList<Variable>();
		border = new Stack<Integer>();
		
		border.push(0);
	}
	
	public void setVariable(int pos, Variable obj) {
		ram.set(border.peek() + pos, obj);
	}
	
	public Variable getVariable(int pos) {
		return ram.get(border.peek() + pos);
	}
	
	/**
	 * Example: with 3 slots used, enterFunction(2) pushes base 3 and adds two null slots, so
	 * getVariable(1) reads index 4; releaseFunction cuts the stack back to 3.
	 */
	public void enterFunction(int vars) {
		border.push(getPos());
		
		for(int i = 0; i < vars; i++) {
			ram.add(null);
		}
	}
	
	public void releaseFunction() {
		int pos = border.pop();
		
		while(ram.size() > pos) {
			ram.remove(ram.size() - 1);
		}
	}
	
	private int getPos() {
		return ram.size();
	}

}
