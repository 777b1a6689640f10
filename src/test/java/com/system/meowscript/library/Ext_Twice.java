package com.system.meowscript.library;

import com.system.meowscript.syntax.Variable;

/**
 * Test extension, handed in as a caller of the library would: registers the procedure "twice".
 */
public class Ext_Twice implements HashCallAble {
	public Ext_Twice() {
		registerClass();
	}

	@Override
	public Object call(int number, Object[] par) {
		return ((Variable) par[0]).getInteger() * 2;
	}

	@Override
	public void registerClass() {
		HashedCall_Library.addProcedur("twice", new HashConnect(0, this));
	}
}
