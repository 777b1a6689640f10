/*
 * Loads two script class files, creates an instance of the class named Test with no constructor
 * arguments, and calls its test function with the single integer argument 1.
 */
package com.test;

import com.system.meowscript.factory.Script_Engine;
import com.system.meowscript.factory.Script_Instance;
import com.system.meowscript.syntax.Variable;
import com.system.meowscript.syntax.variable.IntegerVariable;

public class TriggerEngine_Test {
    public static void main(String[] args){
        System.out.println("Start MeowShell engine text.");
        System.out.println();
        Script_Engine.parse_Class("scripts/superTestClass.mew");
        Script_Engine.parse_Class("scripts/testClass.mew");
        Script_Instance script = Script_Engine.createScript("Test", new Variable[0]);
        // The instance returned by createScript is passed back in, so test runs against that
        // instance.
        Script_Engine.doFunction(script, "test", new Variable[]{new IntegerVariable(1)});
    }
}
