package lb

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/**
 * Wraps another H0_2 and forwards each overridden call to it with unchanged arguments.
 */
open class A_2(private val substitution: H0_2) : H0_2() {
    override fun a() = substitution.a()

    override fun d(annotations: Annotations) = substitution.d(annotations)

    override fun e(key: U_2) = substitution.e(key)

    override fun f() = substitution.f()

    override fun g(topLevelType: U_2, position: Q0_2) = substitution.g(topLevelType, position)
}
