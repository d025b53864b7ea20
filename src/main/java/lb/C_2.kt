/*
 * Holds a delegate. R0 and T0 forward to U0_3 and V0_3, which return this when nothing would
 * change.
 */
package lb

abstract class C_2(private val delegate: f0_2) : B_2() {
    override fun W0(): f0_2 = delegate

    override fun R0(newNullability: Boolean): P0_2 = U0_3(newNullability)

    override fun T0(newAttributes: u0_2): P0_2 = V0_3(newAttributes)

    /**
     * Otherwise the delegate's U0_3 result gets M0() reapplied through V0_3.
     */
    override fun U0_3(newNullability: Boolean): f0_2 = if (newNullability == O0()) this else W0().U0_3(newNullability).V0_3(M0())

    override fun V0_3(newAttributes: u0_2): f0_2 = if (newAttributes !== M0()) h0_2(this, newAttributes) else this
}
