/*
 * Registers the JS modules into a fresh HummerContext and expects 14 distinct native module
 * classes. Each one must have a `class Name extends Base` entry in the bundled script, and that
 * script must be stored under the key hummerx.js.
 */
package com.didi.hummer.jsmodules

import com.didi.hummer.context.HummerContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ModuleRegistryTest {

    @Test
    fun registersEveryModuleAndTheirJsWrappers() {
        val ctx = HummerContext()
        ModuleRegistry.register(ctx)
        val names = ctx.modules.map { it.javaClass.simpleName }
        // Counting a set of simple names means two instances of one class would count only once.
        assertEquals(14, names.toSet().size)
        // each native module has its JS class of the same name
        names.forEach { assertTrue(it, ModuleRegistry.SCRIPT.contains("class $it extends Base")) }
        assertEquals(ModuleRegistry.SCRIPT, ctx.scripts["hummerx.js"])
    }
}
