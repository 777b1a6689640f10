package com.system.meowscript.library;

import com.system.meowscript.factory.Script_Engine;

/**
 * Lets scripts switch trace output on and off; both procedures ignore their arguments and return
 * null.
 */
public class Ext_ScriptEngine implements HashCallAble {
	
	public Ext_ScriptEngine() {
		registerClass();
	}
	
	@Override
	public Object call(int number, Object[] par) {
		switch(number) {
			//attach script engine in trace mode.. all system calls of scripts etc
			//will be printed
			case 0:
				Script_Engine.set_Trace(true);
				break;
				
			case 1: //setTrace false
				Script_Engine.set_Trace(false);
				break;
		}
		
		return null;
	}
	
	@Override
	public void registerClass() {
		HashedCall_Library.addProcedur("traceOn", new HashConnect(0, this));
		HashedCall_Library.addProcedur("traceOff", new HashConnect(1, this));
	}
}
